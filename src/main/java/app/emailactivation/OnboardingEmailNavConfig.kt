package app.emailactivation

import h7.g_2
import h7.l0_2

object OnboardingEmailNavConfig : (g_2) -> Unit {
    override fun invoke(navArgument: g_2) {
        navArgument.b(l0_2.j)
        navArgument.a.b = false
        // A literal, unlike AnalyticsScreenNameNavArg, which reads its text from ProfileDefaults.
        navArgument.a("onboarding email activation")
    }
}
