/*
 * Shows a full-screen connection error with an icon, a title, a description and one retry button.
 * Pressing the button carries the caller's action, so the caller decides what retrying does.
 */
package connection

import app.ui.action2.Action
import app.ui.action2.CommandAction
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.errorstate.ErrorState
import ge.tnet.superapp.R

@Composable
public fun ConnectionErrorContent(action: Action) {
    ErrorState(
        icon = R.drawable.ic_disconnect_new,
        title = stringResource(R.string.internet_connection_error_title),
        description = stringResource(R.string.internet_connection_error_desc),
        primaryAction = CommandAction(
            label = stringResource(R.string.payments_dashboard_screen_retry_button),
            enabled = true,
            action = action,
        ),
        modifier = Modifier.fillMaxSize()
    )
}
