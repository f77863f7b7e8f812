/*
 * Configures a navigation argument as a non-nullable string and sets no default value, so its
 * value has to come from the route.
 */
package app.emailactivation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object PasswordNavConfig: (NavArgumentBuilder) -> Unit{
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
        navArgument.nullable = false
    }
}
