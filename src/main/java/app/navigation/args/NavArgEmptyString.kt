/*
 * Declares a non-nullable String navigation argument whose fallback is the empty string when the
 * route omits it.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object NavArgEmptyString : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArg: NavArgumentBuilder) = with(navArg) {
        type = NavType.StringType
        nullable = false
        defaultValue = ""
    }
}
