package app.navigation.destinations2

import app.navigation.decodeUrlArgument
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.emailactivation.UpdateEmailScreen
import androidx.navigation.NavController

/**
 * Screen content built from the back stack entry's navigation arguments.
 */
fun MergeAccountScreenDestination(navController: NavController): @Composable (NavBackStackEntry) -> Unit = { entry ->
    val userIdentifier = entry.arguments?.getString("userIdentifier")?.let { it.decodeUrlArgument() } ?: ""
    val mergeCode = entry.arguments?.getString("mergeToken")?.let { it.decodeUrlArgument() } ?: ""
    val mergePassword = entry.arguments?.getString("password")?.let { it.decodeUrlArgument() } ?: ""
    val accountRemovalType = entry.arguments?.getString("destination")?.let { it.decodeUrlArgument() } ?: ""
    val analyticsRouteInfo = entry.arguments?.getString("analyticsScreenName")?.let { it.decodeUrlArgument() }
    val popUpToRoute = entry.arguments?.getString("popUpToRoute")?.let { it.decodeUrlArgument() }

    UpdateEmailScreen(
        userIdentifier = userIdentifier,
        mergeCode = mergeCode,
        mergePassword = mergePassword,
        startDestination = accountRemovalType,
        navigateUpAction = PopBackStackAction(navController, entry)
    )
}
