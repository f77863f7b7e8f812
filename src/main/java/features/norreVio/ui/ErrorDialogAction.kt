/*
 * When invoked, navigates to an info dialog route that reflects the input's validation state,
 * using the field label as the title.
 */
package features.norreVio.ui

import app.navigation.args.InfoDialogScreenArgsHelper
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import ge.tnet.superapp.core.navigation.models.dialog.InfoDialogType
import ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.model.ManageNorreVioInputModel

class ErrorDialogAction(
    private val viewModel: ActionDispatcher,
    private val model: ManageNorreVioInputModel,
    private val title: String,
    private val fallbackMessage: String,
) : () -> Unit {
    override fun invoke() {
        // This is read on each click, so the dialog reflects the model's value at that moment.
        val errorMessage = model.value.errorMessage
        // For example, an error message "Too short" gives an ERROR dialog showing it, while a null
        // message gives an INFO dialog showing fallbackMessage.
        val route = InfoDialogScreenArgsHelper.infoDialogScreenRoute(
            type = if (errorMessage != null) InfoDialogType.ERROR else InfoDialogType.INFO,
            title = title,
            description = errorMessage ?: fallbackMessage,
        )
        viewModel.dispatch(NavigateAction(route))
    }
}
