package app.navigation.destinations2

import app.navigation.decodeUrlArgument
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.emailactivation.UpdateEmailScreen
import androidx.navigation.NavGraphBuilder

/**
 * Screen content built from the back stack entry's navigation arguments.
 */
fun MergeAccountScreenDestination(navController: NavGraphBuilder): @Composable (NavBackStackEntry) -> Unit = { entry ->
    val userIdentifier = entry.arguments?.getString("userIdentifier")?.let { it.decodeUrlArgument() } ?: ""
    val mergeCode = entry.arguments?.getString("mergeToken")?.let { it.decodeUrlArgument() } ?: ""
    val mergePassword = entry.arguments?.getString("password")?.let { it.decodeUrlArgument() } ?: ""
    val accountRemovalType = entry.arguments?.getString("destination")?.let { it.decodeUrlArgument() } ?: ""
    val analyticsRouteInfo = entry.arguments?.getString("analyticsScreenName")?.let { it.decodeUrlArgument() }
    val popUpToRoute = entry.arguments?.getString("popUpToRoute")?.let { it.decodeUrlArgument() }

    UpdateEmailScreen(
        email = userIdentifier,
        mergeToken = mergeCode,
        password = mergePassword,
        destination = accountRemovalType,
        onDismissRequest = NavigateBackAction(navController, entry)
    )
}
