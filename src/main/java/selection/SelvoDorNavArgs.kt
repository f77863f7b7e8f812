/*
 * Declares the single required "args" navigation argument. Inside bundles it is stored as a
 * Parcelable, while string values are parsed as JSON with Gson through TicketArgsTypeToken.
 */
package selection

import android.os.Bundle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.args.RailwaySelvoDorArgs
import gson.bundle.GsonBundle

object SelvoDorNavArgs {

    /**
     * Passing false marks the type as not accepting null, which matches nullable = false below.
     */
    val argsNavType = object : NavType<RailwaySelvoDorArgs>(false) {
        override val name get() = "args"
        override fun put(bundle: Bundle, key: String, value: RailwaySelvoDorArgs) = bundle.putParcelable(key, value)
        override fun get(bundle: Bundle, key: String) = bundle.getParcelable<RailwaySelvoDorArgs>(key)
        override fun parseValue(value: String): RailwaySelvoDorArgs = GsonBundle.gson.fromJson<RailwaySelvoDorArgs>(value, TicketArgsTypeToken().type)
    }

    val navArguments: List<NamedNavArgument> = listOf(
        navArgument("args") {
            type = argsNavType
            nullable = false
        },
    )
}
