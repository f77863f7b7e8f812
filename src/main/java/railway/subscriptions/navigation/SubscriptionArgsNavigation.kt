/*
 * Defines a navigation argument type for RailwaySubscriptionArgs and the single required "args"
 * argument that uses it. Inside a Bundle the value is stored and read as a Parcelable, while a
 * string form, such as one taken from a route, is parsed as JSON through the shared Gson instance
 * and ArgsTypeToken.
 */
package railway.subscriptions.navigation

import android.os.Bundle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.args.RailwaySubscriptionArgs
import gson.bundle.GsonBundle

internal object SubscriptionArgsNavigation {
    val argsNavType: NavType<RailwaySubscriptionArgs> =
        object : NavType<RailwaySubscriptionArgs>(false) {
            override val name: String
                get() = "args"

            // Returns null when the bundle has no value under the key.
            override fun get(bundle: Bundle, key: String): RailwaySubscriptionArgs? =
                bundle.getParcelable(key)

            override fun parseValue(value: String): RailwaySubscriptionArgs =
                GsonBundle.gson.fromJson<RailwaySubscriptionArgs>(value, ArgsTypeToken().type)

            override fun put(bundle: Bundle, key: String, value: RailwaySubscriptionArgs) {
                bundle.putParcelable(key, value)
            }
        }

    val navArguments: List<NamedNavArgument> = listOf(
        navArgument("args") {
            type = SubscriptionArgsNavigation.argsNavType
            nullable = false
        }
    )
}
