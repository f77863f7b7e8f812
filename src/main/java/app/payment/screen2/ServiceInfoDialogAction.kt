/*
 * Opens an info dialog for a service field's info icon, using error styling only for an invalid
 * field that the user has already filled.
 */
package app.payment.screen2

import app.navigation.args.InfoDialogScreenArgsHelper
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import ge.tnet.superapp.core.navigation.models.dialog.InfoDialogType
import ge.tnet.superapp.features.payments.models.merchants.ServiceInfoStateModel

class ServiceInfoDialogAction(
    private val navigator: ActionDispatcher,
    private val model: ServiceInfoStateModel
) : () -> Unit {
    override fun invoke() {
        // Example: an invalid field with value "" gets INFO, while an invalid field with "12" gets
        // ERROR.
        val type = if (!model.isValid && model.value.isNotEmpty()) InfoDialogType.ERROR else InfoDialogType.INFO
        val title = model.field.label.text
        // An empty infoMessage falls back to the label hint.
        val message = model.infoMessage.ifEmpty { model.field.label.hint }
        val route = InfoDialogScreenArgsHelper.infoDialogScreenRoute(
            type = type,
            title = title,
            description = message,
            true
        )

        navigator.dispatch(NavigateAction(route))
    }
}
