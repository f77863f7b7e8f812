/*
 * Shows a full-width offline error state with fixed icon, title and description resources, and a
 * single primary command that runs the caller's action.
 */
package app.debt.ui

import app.ui.action2.Action
import app.ui.action2.CommandAction
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.errorstate.ErrorState
import ge.tnet.superapp.R

@Composable
fun ConnectionErrorScreen(
    action: Action,
) {
    // The retry command is always enabled, so the caller's action alone decides what a repeat
    // attempt does.
    ErrorState(
        modifier = Modifier.fillMaxWidth(),
        icon = R.drawable.offline,
        title = stringResource(R.string.internet_connection_error_title),
        description = stringResource(R.string.internet_connection_error_desc),
        primaryAction = CommandAction(
            label = stringResource(R.string.payments_dashboard_screen_retry_button),
            enabled = true,
            action = action,
        )
    )
}
