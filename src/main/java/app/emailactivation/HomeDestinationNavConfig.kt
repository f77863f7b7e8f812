/*
 * Configures a non-nullable string navigation argument whose value is "Home" whenever the route
 * does not pass one.
 */
package app.emailactivation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object HomeDestinationNavConfig: (NavArgumentBuilder) -> Unit{
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
        navArgument.nullable = false
        navArgument.defaultValue = "Home"
    }
}
