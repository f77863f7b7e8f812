/*
 * Configures a non-nullable string navigation argument that defaults to an empty string literal
 * rather than a ProfileDefaults value.
 */
package app.navigation3

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object SessionTokenNavArg : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
        navArgument.nullable = false
        navArgument.defaultValue = ""
    }
}
