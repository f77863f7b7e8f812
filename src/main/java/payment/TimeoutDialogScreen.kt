package payment

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import timeoutdialog.TimeoutDialog

/**
 * The timeout dialog route: its refresh goes back to the route argument, which takes the dialog
 * off the back stack. Back and outside taps are off, and the dialog calls onDismissRequest after
 * the refresh too, so it pops nothing more.
 */
@Composable
fun TimeoutDialogScreen(navGraphBuilder: NavGraphBuilder, backStackEntry: NavBackStackEntry) {
    TimeoutDialog(
        route = backStackEntry.arguments?.getString("route") ?: "Home",
        onDismissRequest = {},
    )
}
