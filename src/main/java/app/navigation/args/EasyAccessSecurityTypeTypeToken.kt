/*
 * Subclassing TypeToken captures EasyAccessSecurityType's Type for EasyAccessSecurityNavArg's JSON
 * parsing.
 */
package app.navigation.args

import com.google.gson.reflect.TypeToken
import ge.tnet.superapp.core.navigation.models.EasyAccessSecurityType

class EasyAccessSecurityTypeTypeToken :
    TypeToken<EasyAccessSecurityType>()
