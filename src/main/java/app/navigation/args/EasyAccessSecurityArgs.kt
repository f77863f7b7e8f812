/*
 * Supplies a non-nullable NavType that carries an EasyAccessSecurityType argument. Route text is
 * parsed from JSON through the shared Gson instance, while bundles store and read the value as a
 * Parcelable.
 */
package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavType
import ge.tnet.superapp.core.navigation.models.EasyAccessSecurityType
import gson.bundle.GsonBundle as GsonProvider

object EasyAccessSecurityArgs {
    val securityTypeNavType = object : NavType<EasyAccessSecurityType>(false) {
        // Casts whatever the bundle holds under key, so a value of another type fails with a
        // ClassCastException.
        override fun get(bundle: Bundle, key: String): EasyAccessSecurityType? =
            bundle.get(key) as EasyAccessSecurityType?

        override val name: String
            get() = "type"

        override fun parseValue(value: String): EasyAccessSecurityType =
            GsonProvider.gson.fromJson(value, EasyAccessSecurityTypeToken().type)

        override fun put(bundle: Bundle, key: String, value: EasyAccessSecurityType) {
            bundle.putParcelable(key, value)
        }
    }
}
