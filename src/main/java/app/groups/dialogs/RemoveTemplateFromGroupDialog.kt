package app.groups.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.action2.CommandAction
import app.ui.action2.StubAction
import ge.tnet.superapp.R
import templates.TemplateAction
import ui.datepicker.AlertDialogComponent

/**
 * Asks whether a template of another group moves into the group being edited. Yes sends
 * RemoveTemplateFromGroup for templateId (the templates list then ticks it), No sends StubAction;
 * either closes the dialog through groupsNavigationAction.
 */
@Composable
internal fun RemoveTemplateFromGroupDialog(templateId: String, groupsNavigationAction: () -> Unit) {
    AlertDialogComponent(
        title = stringResource(R.string.templates_list_screen_template_is_another_group_warning_title),
        icon = R.drawable.ic_info,
        primaryAction = CommandAction(
            label = stringResource(R.string.button_yes),
            true,
            action = TemplateAction.RemoveTemplateFromGroup(templateId),
        ),
        secondaryAction = CommandAction(
            label = stringResource(R.string.button_no),
            true,
            action = StubAction,
        ),
        onDismiss = { groupsNavigationAction() }
    )
}
