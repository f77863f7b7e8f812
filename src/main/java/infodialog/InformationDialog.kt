/*
 * Shows an alert dialog with a fixed title, an info icon and the given text as its message. Its
 * one primary action runs StubAction, and dismissing the dialog calls onDismissRequest.
 */
package infodialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.action2.CommandAction
import app.ui.action2.StubAction
import ge.tnet.superapp.R
import ui.datepicker.AlertDialogComponent

@Composable
fun showInformation(
    information: String,
    onDismissRequest: () -> Unit
) {
    AlertDialogComponent(
        title = stringResource(R.string.car_template_details_screen_article_title),
        message = information,
        icon = R.drawable.ic_info,
        primaryAction = CommandAction(
            label = stringResource(R.string.button_understood),
            true,
            action = StubAction
        ),
        onDismiss = onDismissRequest
    )
}
