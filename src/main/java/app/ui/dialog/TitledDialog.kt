/*
 * Shows an alert with only a caller-supplied title, the info icon and an acknowledge button.
 */
package app.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.action2.CommandAction
import app.ui.action2.StubAction
import ge.tnet.superapp.R
import ui.datepicker.AlertDialogComponent

@Composable
fun TitledDialog(
    title: String,
    onDismissRequest: () -> Unit,
) {
    // The primary button runs StubAction, and closing the dialog is left to onDismiss, which calls
    // onDismissRequest.
    AlertDialogComponent(
        title = title,
        icon = R.drawable.ic_info,
        primaryAction = CommandAction(
            label = stringResource(R.string.button_understood),
            enabled = true,
            action = StubAction,
        ),
        onDismiss = onDismissRequest,
    )
}
