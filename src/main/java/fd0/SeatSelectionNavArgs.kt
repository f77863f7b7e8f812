/*
 * Defines how the seat-selection arguments move through Navigation. A custom NavType stores them
 * in the Bundle as a Parcelable and parses string values from JSON with the shared Gson instance.
 * A single non-nullable "args" argument is then built with that type.
 */
package fd0

import android.os.Bundle
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.args.RailwaySeatSelectionArgs
import gson.bundle.GsonBundle

object SeatSelectionNavArgs {

    val SeatSelectionArgsNavType = object : NavType<RailwaySeatSelectionArgs>(
        isNullableAllowed = false
    ) {
        override val name: String
            get() = "args"

        // Reads through the untyped, deprecated Bundle getter and casts the result, so a missing
        // key yields null rather than throwing.
        @Suppress("DEPRECATION")
        override operator fun get(bundle: Bundle, key: String): RailwaySeatSelectionArgs? =
            bundle[key] as RailwaySeatSelectionArgs?

        override fun put(bundle: Bundle, key: String, value: RailwaySeatSelectionArgs) =
            bundle.putParcelable(key, value)

        // String values, such as those taken from a route, must be JSON;
        // SeatSelectionArgsTypeToken gives Gson the target type.
        override fun parseValue(value: String): RailwaySeatSelectionArgs = GsonBundle.gson.fromJson(
            value,
            SeatSelectionArgsTypeToken().type
        )
    }

    val SeatSelectionNavArgsList =
        listOf(
            navArgument(
                "args",
                SeatSelectionArgDefinition
            )
        )
}

/**
 * Configures the "args" argument so it uses the custom NavType and rejects null.
 */
object SeatSelectionArgDefinition : (NavArgumentBuilder) -> Unit {
    override fun invoke(argumentBuilder: NavArgumentBuilder) {
        argumentBuilder.type = SeatSelectionNavArgs.SeatSelectionArgsNavType
        argumentBuilder.nullable = false
    }
}
