package app.navigation.destinations2

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import h7.f0_2
import onboarding.OnboardingDialog

/**
 * Each shown entry gets its own NavigateBackAction bound to that entry.
 */
fun ComposableWithNavController(navController: f0_2): @Composable (NavBackStackEntry) -> Unit = { backStackEntry ->
    OnboardingDialog(
        onBack = NavigateBackAction(navController, backStackEntry)
    )
}
