/*
 * Shows the empty state for groups and templates, with the error icon faded to 20% opacity and the
 * caller's modifier for size and placement.
 */
package app.debt.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.errorstate.ErrorState
import ge.tnet.superapp.R

@Composable
fun EmptyGroupsScreen(modifier: Modifier = Modifier) {
    ErrorState(
        modifier = modifier,
        icon = R.drawable.error,
        title = stringResource(R.string.groups_and_templates_empty_screen_title),
        description = stringResource(R.string.groups_and_templates_empty_screen_desc),
        iconAlpha = 0.2f,
        showButton = true,
    )
}
