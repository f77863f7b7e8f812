/*
 * Shows a yes/no confirmation dialog for deleting a group. The yes button carries a
 * DeleteGroupAction for the given group id, and the no button carries StubAction.
 */
package app.groups.delete

import androidx.compose.runtime.Composable
import app.ui.action2.CommandAction
import app.ui.action2.StubAction
import ui.datepicker.AlertDialogComponent
import ge.tnet.superapp.R
import androidx.compose.ui.res.stringResource

@Composable
fun GroupDeleteDialog(groupId: String, onDismissRequest: () -> Unit) {
    // The title is passed as an empty string, and the false and true positional arguments are
    // passed as they stand. Dismissing the dialog only forwards to onDismissRequest, while each
    // button carries its own action.
    AlertDialogComponent(
        title = "",
        false,
        message = stringResource(R.string.group_details_screen_delete_group_dialog_desc),
        icon = R.drawable.ic_info,
        primaryAction = CommandAction(
            label = stringResource(R.string.button_yes),
            true,
            action = DeleteGroupAction(groupId),
        ),
        secondaryAction = CommandAction(
            label = stringResource(R.string.button_no),
            true,
            action = StubAction,
        ),
        onDismiss = { onDismissRequest() }
    )
}
