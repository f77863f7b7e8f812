/*
 * Builds the onboarding dialog destination. Its dismissal pops the shown entry through
 * NavigateBackAction, but only while that entry is resumed.
 */
package app.navigation.destinations2

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import onboarding.OnboardingDialog

fun ComposableWithNavController(navController: NavGraphBuilder): @Composable (NavBackStackEntry) -> Unit = { backStackEntry ->
    OnboardingDialog(
        onDismissRequest = NavigateBackAction(navController, backStackEntry)
    )
}
