/*
 * Subclassing TypeToken captures PasscodeType as a reflective Type for Gson-style JSON decoding.
 */
package app.navigation.args

import com.google.gson.reflect.TypeToken
import ge.tnet.superapp.core.navigation.models.misc.PasscodeType

class PasscodeTypeTypeToken :
    TypeToken<PasscodeType>()
