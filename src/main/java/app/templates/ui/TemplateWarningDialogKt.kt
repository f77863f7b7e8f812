/*
 * Shows an alert dialog with an info icon telling the user that a template sits in another group.
 * The message string is formatted with the template title first and the group title second.
 */
package app.templates.ui

import app.ui.action2.StubAction
import app.ui.action2.CommandAction
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ui.datepicker.AlertDialogComponent

/** Tells the user that the template belongs to another group. */
@Composable
fun TemplateWarningDialog(
    templateTitle: String,
    groupTitle: String,
    onDismissRequest: () -> Unit,
) {
    // Only onDismiss receives onDismissRequest; the primary button carries StubAction instead.
    AlertDialogComponent(
        title = stringResource(ge.tnet.superapp.R.string.templates_list_screen_template_is_another_group_warning_title),
        message = stringResource(
            ge.tnet.superapp.R.string.templates_list_screen_template_is_another_group_desc,
            formatArgs = arrayOf(templateTitle, groupTitle),
        ),
        icon = ge.tnet.superapp.R.drawable.ic_info,
        onDismiss = onDismissRequest,
        primaryAction = CommandAction(
            stringResource(ge.tnet.superapp.R.string.button_understood),
            true,
            StubAction
        )
    )
}
