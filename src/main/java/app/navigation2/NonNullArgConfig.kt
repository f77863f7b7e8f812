/*
 * Configures a non-nullable string navigation argument with no default, so each route using it
 * must supply a value.
 */
package app.navigation2

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object NonNullArgConfig : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
        navArgument.nullable = false
    }
}
