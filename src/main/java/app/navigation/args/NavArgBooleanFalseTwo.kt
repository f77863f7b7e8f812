/*
 * Configures a required-type Boolean navigation argument, null forbidden, whose fallback value is
 * false when absent from the route.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object NavArgBooleanFalseTwo : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArg: NavArgumentBuilder) = with(navArg) {
        type = NavType.BoolType
        nullable = false
        defaultValue = false
    }
}
