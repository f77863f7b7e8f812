/*
 * Opens an info dialog for a money field's info icon. Unlike ServiceInfoDialogAction, it uses
 * error styling whenever the field is invalid, even when its value is empty.
 */
package app.payment.screen2

import app.navigation.args.InfoDialogScreenArgsHelper
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import ge.tnet.superapp.core.navigation.models.dialog.InfoDialogType
import ge.tnet.superapp.features.payments.models.merchants.ServiceInfoStateModel
import ge.tnet.superapp.features.payments.models.merchants.type.StepFieldType

class ServiceMoneyErrorDialogAction(
    private val navigator: ActionDispatcher,
    private val model: ServiceInfoStateModel,
    private val errorMessage: String
) : () -> Unit {
    override fun invoke() {
        val type = if (model.isValid) InfoDialogType.INFO else InfoDialogType.ERROR

        val title = model.field.label.text
        // The message is the field's infoMessage, else the caller-supplied errorMessage for
        // PUT_MONEY fields, else the label hint. For example, a valid PUT_MONEY field with an
        // empty infoMessage shows errorMessage under INFO styling.
        val message = model.infoMessage.ifEmpty {
            if (model.field.type == StepFieldType.PUT_MONEY)
                errorMessage
            else model.field.label.hint
        }
        val route = InfoDialogScreenArgsHelper.infoDialogScreenRoute(
            type = type,
            title = title,
            description = message,
            true
        )

        navigator.dispatch(NavigateAction(route))
    }
}
