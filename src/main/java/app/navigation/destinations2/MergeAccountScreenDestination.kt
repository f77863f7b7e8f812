package app.navigation.destinations2

import androidx.appcompat.widget.p_2
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.emailactivation.UpdateEmailScreen
import h7.f0_2

/**
 * Screen content built from the back stack entry's navigation arguments.
 */
fun MergeAccountScreenDestination(navController: f0_2): @Composable (NavBackStackEntry) -> Unit = { entry ->
    val userIdentifier = entry.arguments?.getString("userIdentifier")?.let { p_2.w(it) } ?: ""
    val mergeCode = entry.arguments?.getString("mergeToken")?.let { p_2.w(it) } ?: ""
    val mergePassword = entry.arguments?.getString("password")?.let { p_2.w(it) } ?: ""
    val accountRemovalType = entry.arguments?.getString("destination")?.let { p_2.w(it) } ?: ""
    val analyticsRouteInfo = entry.arguments?.getString("analyticsScreenName")?.let { p_2.w(it) }
    val popUpToRoute = entry.arguments?.getString("popUpToRoute")?.let { p_2.w(it) }

    UpdateEmailScreen(
        userIdentifier = userIdentifier,
        mergeCode = mergeCode,
        mergePassword = mergePassword,
        startDestination = accountRemovalType,
        navigateUpAction = PopBackStackAction(navController, entry)
    )
}
