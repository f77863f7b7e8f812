/*
 * Renders the pending-state alert through AlertDialogComponent, with a title and message from
 * string resources, the info icon and Understood as its only button.
 */
package app.groups.pending

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.groups.navigation.TemplatesNavigationAction
import app.ui.action2.CommandAction
import app.ui.action2.StubAction
import ge.tnet.superapp.R
import ui.datepicker.AlertDialogComponent

/** The item is still pending; Understood closes the dialog through templatesNavigationAction. */
@Composable
internal fun PendingDialog(templatesNavigationAction: TemplatesNavigationAction) {
    // The button's own action is StubAction, so leaving the dialog goes through onDismiss.
    AlertDialogComponent(
        title = stringResource(R.string.pending_state_title),
        message = stringResource(R.string.pending_state_desc),
        icon = R.drawable.ic_info,
        primaryAction = CommandAction(stringResource(R.string.button_understood), true, StubAction),
        onDismiss = templatesNavigationAction
    )
}
