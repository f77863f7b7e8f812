/*
 * Configures a navigation argument as an optional String that may be null, usable as a
 * NavArgumentBuilder lambda.
 */
package app.settings.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object NullableArgumentSetup : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
        navArgument.nullable = true
    }
}
