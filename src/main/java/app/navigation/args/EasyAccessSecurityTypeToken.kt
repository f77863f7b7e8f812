/*
 * Gives Gson the EasyAccessSecurityType target type when EasyAccessSecurityArgs parses a route
 * value.
 */
package app.navigation.args

import com.google.gson.reflect.TypeToken
import ge.tnet.superapp.core.navigation.models.EasyAccessSecurityType

class EasyAccessSecurityTypeToken : TypeToken<EasyAccessSecurityType>()
