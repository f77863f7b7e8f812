package app.navigation3

import h7.g_2
import h7.l0_2

object AnalyticsScreenNameNavArg: (g_2) -> Unit {
    override fun invoke(navArgument: g_2) {
        navArgument.b(l0_2.j)
        navArgument.a.b = false
        // Text comes from ProfileDefaults.ANALYTICS_SCREEN_NAME, not a literal as in
        // OnboardingEmailNavConfig.
        navArgument.a(ProfileDefaults.ProfileDefaultValues.ANALYTICS_SCREEN_NAME)
    }
}
