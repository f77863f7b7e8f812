/*
 * Defines how the "args" navigation argument is stored and restored. In-memory bundles hold it as
 * a Parcelable. String values such as route arguments are parsed as Gson JSON.
 */
package passengerdetails

import android.os.Bundle
import androidx.navigation.NavType
import androidx.navigation.navArgument
import gson.bundle.GsonBundle.gson
import app.args.RailwayPassengerDetailsArgs

object PassengerDetailsNavArgs {

    /**
     * False means the type does not accept null.
     */
    val argsNavType = object : NavType<RailwayPassengerDetailsArgs>(false) {
        override fun put(
            bundle: Bundle,
            key: String,
            value: RailwayPassengerDetailsArgs
        ) { bundle.putParcelable(key, value) }

        @Suppress("DEPRECATION")
        override fun get(
            bundle: Bundle,
            key: String
        ): RailwayPassengerDetailsArgs? = bundle.get(key) as RailwayPassengerDetailsArgs?

        override fun parseValue(value: String): RailwayPassengerDetailsArgs {
            // The type token supplies the full generic type, so Gson builds the args class from
            // the JSON string.
            return gson.fromJson(value, PassengerDetailsArgsType().type)
        }

        override val name: String
            get() = "args"
    }

    val navArguments = listOf(
        navArgument("args") {
            // Ties the argument named "args" to the custom type above.
            type = argsNavType
            nullable = false
        }
    )
}
