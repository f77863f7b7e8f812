/*
 * Supplies a custom NavType so navigation can carry a GalviZaLaunchPointType. Values set in code
 * are stored in the Bundle as Parcelables. Values read from a route string are parsed as Gson JSON
 * through GalviZaLaunchPointTypeToken.
 */
package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavType
import ge.tnet.superapp.core.navigation.models.galviZa.GalviZaLaunchPointType
import gson.bundle.GsonBundle

internal object GalviZaLaunchPointArgs {

    /**
     * The false argument makes this type reject null values.
     */
    val navType = object : NavType<GalviZaLaunchPointType>(false) {
        override fun get(bundle: Bundle, key: String): GalviZaLaunchPointType? {
            return bundle.getParcelable(key)
        }

        override fun parseValue(value: String): GalviZaLaunchPointType {
            return GsonBundle.gson.fromJson<GalviZaLaunchPointType>(value, GalviZaLaunchPointTypeToken().type)
        }

        override fun put(bundle: Bundle, key: String, value: GalviZaLaunchPointType) {
            bundle.putParcelable(key, value)
        }

        override val name: String
            get() = "launchPoint"
    }
}
