/*
 * Sets up a non-nullable Boolean navigation argument that falls back to false when the route omits
 * it.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object NavArgBooleanFalse : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArg: NavArgumentBuilder) = with(navArg) {
        type = NavType.BoolType
        nullable = false
        defaultValue = false
    }
}
