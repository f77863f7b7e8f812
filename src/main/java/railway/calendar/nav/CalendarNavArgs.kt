/*
 * Declares the single non-nullable "args" navigation argument for the calendar destination, backed
 * by a custom NavType. Inside a Bundle the value travels as a Parcelable, while a string taken
 * from a route is parsed as JSON through the shared Gson instance and ArgsTypeReference.
 */
package railway.calendar.nav

import android.os.Bundle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.args.RailwayCalendarArgs
import gson.bundle.GsonBundle

object CalendarNavArgs {
    private val argsNavType: NavType<RailwayCalendarArgs> = ArgsNavType()

    class ArgsNavType : NavType<RailwayCalendarArgs>(isNullableAllowed = false) {
        override fun get(bundle: Bundle, key: String): RailwayCalendarArgs? {
            // Relies on RailwayCalendarArgs being Parcelable; a missing key yields null.
            return bundle.getParcelable(key)
        }

        override fun parseValue(value: String): RailwayCalendarArgs {
            return GsonBundle.gson.fromJson(value, ArgsTypeReference().type)
        }

        override fun put(bundle: Bundle, key: String, value: RailwayCalendarArgs) {
            bundle.putParcelable(key, value)
        }

        override val name: String
            get() = "args"
    }

    /**
     * Navigation matches the name "args" to an {args} placeholder in the destination route.
     */
    val navArguments: List<NamedNavArgument> = listOf(
        navArgument("args") {
            type = argsNavType
            nullable = false
        }
    )
}
