/*
 * Configures a non-nullable Boolean navigation argument that is false unless the route explicitly
 * passes true.
 */
package app.navigation3

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object OpenDatePickerNavArg : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.BoolType
        navArgument.nullable = false
        navArgument.defaultValue = false
    }
}
