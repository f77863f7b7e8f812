package payment

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import app.ui.action2.LocalActionDispatcher
import app.ui.action2.PopBackStackAction
import timeoutdialog.TimeoutDialog

/** The timeout dialog route: its refresh goes back to the route argument, dismissing pops it. */
@Composable
fun TimeoutDialogScreen(navGraphBuilder: NavGraphBuilder, backStackEntry: NavBackStackEntry) {
    val actionDispatcher = LocalActionDispatcher.current
    TimeoutDialog(
        route = backStackEntry.arguments?.getString("route") ?: "Home",
        onDismissRequest = { actionDispatcher.dispatch(PopBackStackAction) },
    )
}
