package app.nav.addcard

import app.navigation.encodeUrlArgument
import android.os.Bundle
import androidx.navigation.NavType
import ge.tnet.superapp.core.navigation.models.galviZa.GalviZaLaunchPointType
import gson.bundle.GsonBundle

object AddBankingCardRoute {
    /**
     * Navigation type for [GalviZaLaunchPointType]: stored in the bundle as a Parcelable
     * and parsed from JSON.
     */
    val navType = object : NavType<GalviZaLaunchPointType>(isNullableAllowed = false) {
        // Bundles hold the value as a Parcelable, while routes carry it as JSON. Both paths must
        // yield the same type.
        override fun put(bundle: Bundle, key: String, value: GalviZaLaunchPointType) =
            bundle.putParcelable(key, value)

        override fun get(bundle: Bundle, key: String): GalviZaLaunchPointType? =
            bundle.getParcelable(key)

        override val name: String
            get() = "launchPoint"

        // Must read back the JSON written by routeFor. The type token supplies the target type to
        // Gson.
        override fun parseValue(value: String): GalviZaLaunchPointType =
            GsonBundle.gson.fromJson<GalviZaLaunchPointType>(value, LaunchPointTypeToken().type)
    }

    /**
     * Builds the AddBankingCardWebViewScreen route with [launchPoint] serialized to JSON
     * and encoded.
     */
    fun AddBankingCardConstants.Defaults.routeFor(launchPoint: GalviZaLaunchPointType): String =
        "AddBankingCardWebViewScreen?launchPoint=" +
                launchPoint
                    .let { GsonBundle.gson.toJson(it) }
                    .let { it.encodeUrlArgument() }
}
