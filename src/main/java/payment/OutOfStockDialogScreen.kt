package payment

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import app.ui.action2.CommandAction
import app.ui.action2.PopBackStackAction
import ge.tnet.superapp.R
import ui.datepicker.AlertDialogComponent

/**
 * The out-of-stock dialog route, opened when choosing a product's options fails because the
 * product ran out: it shows the route's title (the server's message); its button pops it, back to
 * the options to pick again.
 */
@Composable
fun OutOfStockDialogScreen(navGraphBuilder: NavGraphBuilder, backStackEntry: NavBackStackEntry) {
    AlertDialogComponent(
        title = backStackEntry.arguments?.getString("title").orEmpty(),
        multiline = true,
        primaryAction = CommandAction(
            label = stringResource(R.string.button_understood),
            enabled = true,
            action = PopBackStackAction,
        ),
        // The button's action pops the dialog, and the dialog then calls onDismiss too; back and
        // outside taps are the route's own (its dialog pops itself).
        onDismiss = {},
    )
}
