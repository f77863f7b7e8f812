/*
 * Marks the argument as a String that cannot be null and leaves its default value unset.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object NavArgStringOptional : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArg: NavArgumentBuilder) = with(navArg) {
        type = NavType.StringType
        nullable = false
    }
}
