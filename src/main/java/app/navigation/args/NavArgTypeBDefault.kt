/*
 * Declares a non-nullable Int navigation argument whose fallback is the default auth type taken
 * from SignInScreenDefaults.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object NavArgTypeBDefault : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArg: NavArgumentBuilder) = with(navArg) {
        type = NavType.IntType
        nullable = false
        SignInScreenDefaults.Defaults.defaultAuthType.let { defaultValue = it }
    }
}
