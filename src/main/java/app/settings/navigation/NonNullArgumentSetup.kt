/*
 * Configures a navigation argument as a required String, usable wherever a NavArgumentBuilder
 * lambda is expected.
 */
package app.settings.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object NonNullArgumentSetup : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
        navArgument.nullable = false
    }
}
