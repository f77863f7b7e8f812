/*
 * Configures a non-nullable integer navigation argument like GenderNavArg, but sets no default
 * value.
 */
package app.navigation3

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object GenderNoDefaultNavArg: (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.IntType
        navArgument.nullable = false
    }
}
