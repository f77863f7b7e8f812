/*
 * Declares the stations route's `args` argument: Gson parses the route string's JSON into
 * RailwayStationsArgs, and the bundle carries the result as a parcelable.
 */
package railway.stations.navigation

import android.os.Bundle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.args.RailwayStationsArgs
import com.google.gson.reflect.TypeToken
import gson.bundle.GsonBundle.gson

/** The stations route's one argument, `args`: the JSON of [RailwayStationsArgs] its callers encode into the route. */
object RailwayStationsNavArgs {

    /**
     * The subclass fixes the generic type, so Gson reads the JSON as RailwayStationsArgs rather
     * than as a raw map.
     */
    private class ArgsTypeToken : TypeToken<RailwayStationsArgs>()

    val argsNavType: NavType<RailwayStationsArgs> = object : NavType<RailwayStationsArgs>(false) {
        override val name: String
            get() = "args"

        override fun put(bundle: Bundle, key: String, value: RailwayStationsArgs) {
            bundle.putParcelable(key, value)
        }

        /**
         * A missing key gives null through the nullable cast.
         */
        override fun get(bundle: Bundle, key: String): RailwayStationsArgs? =
            bundle.get(key) as RailwayStationsArgs?

        override fun parseValue(value: String): RailwayStationsArgs =
            gson.fromJson(value, ArgsTypeToken().type)
    }

    val navArguments: List<NamedNavArgument> = listOf(
        navArgument("args") {
            type = argsNavType
            // This matches the NavType's false flag, so a null args value is not accepted.
            nullable = false
        },
    )
}
