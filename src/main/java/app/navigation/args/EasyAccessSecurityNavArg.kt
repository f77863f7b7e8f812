/*
 * Provides a non-nullable NavType for EasyAccessSecurityType. Route text is parsed as JSON by
 * GsonBundle.gson using the matching type token, while Bundle storage uses Parcelable get and put.
 */
package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavType
import ge.tnet.superapp.core.navigation.models.EasyAccessSecurityType
import gson.bundle.GsonBundle

object EasyAccessSecurityNavArg {
    val navType = object : NavType<EasyAccessSecurityType>(false) {
        override fun get(bundle: Bundle, key: String): EasyAccessSecurityType? {
            return bundle.getParcelable(key)
        }

        override val name: String
            get() = "type"

        // The text must be JSON matching EasyAccessSecurityType, and the token supplies the
        // generic Type used for decoding.
        override fun parseValue(value: String): EasyAccessSecurityType {
            return GsonBundle.gson.fromJson(value, EasyAccessSecurityTypeTypeToken().type)
        }

        override fun put(bundle: Bundle, key: String, value: EasyAccessSecurityType) {
            bundle.putParcelable(key, value)
        }
    }
}
