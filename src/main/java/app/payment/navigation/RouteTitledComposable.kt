package app.payment.navigation

import app.navigation.popBackStackEntry
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.decodeUrlArgument
import timeoutdialog.TimeoutDialog

class RouteTitledComposable(
    private val navController: NavController
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        // The decoded "route" argument is the route the timeout dialog goes back to; a missing
        // bundle or argument gives an empty route.
        val route = backStackEntry.arguments?.getString("route")?.let { it.decodeUrlArgument() } ?: ""
        TimeoutDialog(
            route = route,
            onDismissRequest = {
                navController.popBackStackEntry(backStackEntry)
            }
        )
    }
}
