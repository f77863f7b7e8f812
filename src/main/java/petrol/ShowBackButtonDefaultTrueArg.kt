/*
 * Configures a navigation argument as a non-nullable boolean that defaults to true when the route
 * omits it.
 */
package petrol

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object ShowBackButtonDefaultTrueArg :
    (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.BoolType
        navArgument.nullable = false
        navArgument.defaultValue = true
    }
}
