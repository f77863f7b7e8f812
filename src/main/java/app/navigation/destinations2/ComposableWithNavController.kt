package app.navigation.destinations2

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import onboarding.OnboardingDialog

/**
 * Each shown entry gets its own NavigateBackAction bound to that entry.
 */
fun ComposableWithNavController(navController: NavController): @Composable (NavBackStackEntry) -> Unit = { backStackEntry ->
    OnboardingDialog(
        onBack = NavigateBackAction(navController, backStackEntry)
    )
}
