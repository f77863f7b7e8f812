/*
 * Configures a navigation argument as a non-nullable account list typed by
 * AccountsNavArgs.accountsArgument.
 */
package app.navigation2

import androidx.navigation.NavArgumentBuilder

object AccountsArgConfig : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = AccountsNavArgs.accountsArgument
        navArgument.nullable = false
    }
}
