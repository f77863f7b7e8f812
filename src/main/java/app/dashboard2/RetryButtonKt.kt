/*
 * Fills the available space with an error state whose primary action runs the given action,
 * labelled from a retry string resource.
 */
package app.dashboard2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.action2.Action
import app.ui.action2.CommandAction
import app.ui.errorstate.ErrorState
import ge.tnet.superapp.R

@Composable
internal fun RetryButton(
    modifier: Modifier = Modifier,
    action: Action
) {
    // fillMaxSize is chained after the caller's modifier, so the caller's modifiers apply first.
    ErrorState(
        modifier = modifier.fillMaxSize(),
        primaryAction = CommandAction(
            stringResource(id = R.string.payments_dashboard_screen_retry_button),
            true,
            action
        )
    )
}
