/*
 * Two full-screen placeholder views that share one centred, padded column layout. EmptyStateView
 * draws the icon and texts whose resources the caller gives, and sends its button's action through
 * the dispatcher it takes from the composition. ConnectionErrorView uses fixed strings and passes
 * the tap straight to the caller's callback.
 */
package stateviews

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.action2.CommandAction
import app.ui.action2.LocalActionDispatcher
import ge.tnet.superapp.R

/** A full-area message with an icon, a title, a description and one button that sends [action]'s action. */
@Composable
fun EmptyStateView(
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int,
    @StringRes descriptionRes: Int,
    @DrawableRes iconRes: Int,
    action: CommandAction?,
) {
    // Read here in composition, because the onClick lambda runs outside it and cannot read a
    // CompositionLocal.
    val dispatcher = LocalActionDispatcher.current
    Column(
        modifier = modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null description leaves the icon out of accessibility, so screen readers announce only
        // the title and the description.
        Icon(painterResource(iconRes), contentDescription = null)
        Text(stringResource(titleRes), textAlign = TextAlign.Center)
        Text(stringResource(descriptionRes), textAlign = TextAlign.Center)
        // A null action draws no button at all. A disabled action still draws one, but it takes no
        // clicks.
        if (action != null) {
            Button(onClick = { dispatcher.dispatch(action.action) }, enabled = action.enabled) { Text(action.label) }
        }
    }
}

/** The screen could not reach the server: says so, and [onRetry] runs from its button. */
@Composable
fun ConnectionErrorView(modifier: Modifier = Modifier, onRetry: () -> Unit) {
    // Same layout as EmptyStateView but with no icon, and its button is always shown and enabled.
    Column(
        modifier = modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.internet_connection_error_title), textAlign = TextAlign.Center)
        Text(stringResource(R.string.internet_connection_error_desc), textAlign = TextAlign.Center)
        Button(onClick = onRetry) { Text(stringResource(R.string.error_state_screen_state_title)) }
    }
}
