/*
 * Defines how dashboard arguments travel through navigation: bundles store and read them as
 * Parcelables, while string values are parsed from JSON through the shared Gson instance.
 */
package railway.dashboard

import android.os.Bundle
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.args.RailwayDashboardArgs
import gson.bundle.GsonBundle

object DashboardNavArgs {
    val ARGS_NAV_TYPE = object : NavType<RailwayDashboardArgs>(false) {
        override fun get(bundle: Bundle, key: String): RailwayDashboardArgs? {
            return bundle.getParcelable(key)
        }

        override fun put(bundle: Bundle, key: String, value: RailwayDashboardArgs) {
            bundle.putParcelable(key, value)
        }

        override val name: String
            get() = "args"

        // Turns a JSON string into the args object, with ArgsTypeToken supplying the target type.
        override fun parseValue(value: String): RailwayDashboardArgs =
            GsonBundle.gson.fromJson(value, ArgsTypeToken().type)
    }

    val NAV_ARGUMENTS = listOf(
        navArgument("args") {
            type = ARGS_NAV_TYPE
            nullable = false
        }
    )
}
