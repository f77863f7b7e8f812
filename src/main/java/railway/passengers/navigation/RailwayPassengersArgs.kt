/*
 * Defines how the passengers route's single required "args" argument moves through navigation.
 * Typed values are stored in a Bundle as a Parcelable, while the string form taken from a route is
 * parsed as JSON with the shared Gson instance and ArgsTypeToken.
 */
package railway.passengers.navigation

import android.os.Bundle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.args.RailwayPassengersArgs
import gson.bundle.GsonBundle.gson

object RailwayPassengersNavArgs {

    class ArgsNavType : NavType<RailwayPassengersArgs>(
        isNullableAllowed = false,
    ) {
        override val name: String
            get() = "args"

        override fun put(bundle: Bundle, key: String, value: RailwayPassengersArgs) {
            bundle.putParcelable(key, value)
        }

        override fun get(bundle: Bundle, key: String): RailwayPassengersArgs? {
            // A missing key gives null; a stored value of another type makes the cast throw.
            return bundle.get(key) as RailwayPassengersArgs?
        }

        override fun parseValue(value: String): RailwayPassengersArgs {
            return gson.fromJson(value, ArgsTypeToken().type)
        }
    }

    val argsNavType = ArgsNavType()

    val navArguments: List<NamedNavArgument> = listOf(
        navArgument("args") {
            type = argsNavType
            nullable = false
        },
    )
}
