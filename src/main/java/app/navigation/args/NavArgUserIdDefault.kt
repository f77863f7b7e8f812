/*
 * Declares a non-nullable String argument that falls back to the empty string; its body matches
 * NavArgEmptyString.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object NavArgUserIdDefault : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArg: NavArgumentBuilder) = with(navArg) {
        type = NavType.StringType
        nullable = false
        defaultValue = ""
    }
}
