package app.groups.manageconfirm

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.action2.CommandAction
import app.ui.action2.StubAction
import editgroup2.GroupsAction
import ge.tnet.superapp.R
import ge.tnet.superapp.features.groups.and.templates.presentation.optionsMenu.model.OptionsMenuModeType
import ui.datepicker.AlertDialogComponent
import vehicle.list.actions.VehicleListAction

/**
 * Confirms a choice of a template's options menu (routes.deleteConfirmationRoute): Yes sends the
 * delete (isDelete) or the edit of the payment template (TEMPLATE) or of the car template (any other
 * mode), as the menu's own items do; No sends StubAction. Either closes the dialog.
 */
@Composable
fun ManageTemplateConfirmDialog(isDelete: Boolean, modeType: OptionsMenuModeType, onDismissClick: () -> Unit) {
    val action = when {
        modeType == OptionsMenuModeType.TEMPLATE -> if (isDelete) GroupsAction.Delete else GroupsAction.EditTemplate
        else -> if (isDelete) VehicleListAction.DeleteNorreVio else VehicleListAction.EditNorreVio
    }
    AlertDialogComponent(
        title = stringResource(if (isDelete) R.string.manage_template_delete else R.string.manage_template_edit_template_title),
        icon = R.drawable.ic_info,
        primaryAction = CommandAction(
            label = stringResource(R.string.button_yes),
            true,
            action = action,
        ),
        secondaryAction = CommandAction(
            label = stringResource(R.string.button_no),
            true,
            action = StubAction,
        ),
        onDismiss = { onDismissClick() }
    )
}
