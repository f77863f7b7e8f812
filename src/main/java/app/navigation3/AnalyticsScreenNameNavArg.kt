/*
 * Configures a non-nullable string navigation argument that defaults to ProfileDefaults'
 * ANALYTICS_SCREEN_NAME, the "onboarding user details setup" label.
 */
package app.navigation3

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object AnalyticsScreenNameNavArg: (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
        navArgument.nullable = false
        navArgument.defaultValue = ProfileDefaults.ProfileDefaultValues.ANALYTICS_SCREEN_NAME
    }
}
