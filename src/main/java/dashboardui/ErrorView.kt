/*
 * Shows a centred error title and description with a retry button. The button does not retry
 * anything itself. It dispatches the given action through the dispatcher from
 * LocalActionDispatcher, so the screen that handles that action decides what retrying means.
 */
package dashboardui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.action2.Action
import app.ui.action2.LocalActionDispatcher
import ge.tnet.superapp.R

/** A load failed: the error message, and a button that sends [retryAction]. */
@Composable
fun ErrorView(modifier: Modifier = Modifier, retryAction: Action) {
    val dispatcher = LocalActionDispatcher.current
    // spacedBy with CenterVertically keeps 12dp gaps between the three children and centres them
    // as a group in the full-size column.
    Column(
        modifier = modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.error_state_screen_state_title), textAlign = TextAlign.Center)
        Text(stringResource(R.string.error_state_screen_desc), textAlign = TextAlign.Center)
        Button(onClick = { dispatcher.dispatch(retryAction) }) { Text(stringResource(R.string.payments_dashboard_screen_retry_button)) }
    }
}
