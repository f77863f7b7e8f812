package onboarding

import androidx.navigation.NavGraphBuilder

/**
 * The body of the root graph's nested "onboarding" graph: the sign-in, registration and account
 * destinations that app/navigation/destinations2/AppNavGraph.kt registers.
 */
val onboardingNavGraph: NavGraphBuilder.() -> Unit = app.navigation.destinations2.AppNavGraph
