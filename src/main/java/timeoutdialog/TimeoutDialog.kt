/*
 * Shows an alert dialog with a timer icon and a single, always-enabled refresh button whose action
 * navigates back to the given route.
 */
package timeoutdialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.action2.CommandAction
import app.ui.action2.ActionNavigateBackTo
import ge.tnet.superapp.R
import ui.datepicker.AlertDialogComponent

@Composable
fun TimeoutDialog(
    route: String,
    onDismissRequest: () -> Unit
) {
    val title = stringResource(R.string.timeout_dialog_title)
    val primaryAction = CommandAction(
        label = stringResource(R.string.button_refresh),
        enabled = true,
        action = ActionNavigateBackTo(route)
    )

    // The dismiss callback wraps onDismissRequest, so the caller decides what closing the dialog
    // does; the refresh button only carries the navigation action.
    AlertDialogComponent(
        title = title,
        messageContent = TimeoutDialogComponents.iconLambda,
        primaryAction = primaryAction,
        onDismiss = { onDismissRequest() },
    )
}
