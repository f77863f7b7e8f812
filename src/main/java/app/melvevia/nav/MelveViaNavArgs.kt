/*
 * Defines how a VehicleCheckArgs navigation argument named args is parsed and stored. Route
 * strings are parsed as JSON through Gson using the captured generic type, while bundles store the
 * value as a Parcelable.
 */
package app.melvevia.nav

import android.os.Bundle
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.vehicle.check.VehicleCheckContract
import gson.bundle.GsonBundle

object MelveViaNavArgs {

    /**
     * Passing false makes the type non-nullable, which matches nullable = false in the argument
     * below.
     */
    val ARGS_NAV_TYPE = object : NavType<VehicleCheckContract.VehicleCheckArgs>(false) {


        override val name: String
            get() = "args"

        override fun parseValue(value: String): VehicleCheckContract.VehicleCheckArgs =
            GsonBundle.gson.fromJson(value, MelveViaArgsType().type)

        override fun put(bundle: Bundle, key: String, value: VehicleCheckContract.VehicleCheckArgs) {
            bundle.putParcelable(key, value)
        }

        @Suppress("DEPRECATION")
        override fun get(bundle: Bundle, key: String): VehicleCheckContract.VehicleCheckArgs? =
            bundle.getParcelable(key)
    }

    val NAV_ARGUMENTS = listOf(
        navArgument("args") {
            type = ARGS_NAV_TYPE
            nullable = false
        }
    )
}
