/*
 * Configures a navigation argument as a non-nullable string that falls back to an empty string
 * when the route omits it.
 */
package app.emailactivation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object EmptyStringNavConfig: (NavArgumentBuilder) -> Unit{
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
        navArgument.nullable = false
        navArgument.defaultValue = ""
    }
}
