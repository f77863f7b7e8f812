/*
 * Clears focus without forcing it, then dispatches UpdateCurrentStep for the field with no new
 * value. ServiceFieldsItemsBuilder uses it as the checkbox click handler.
 */
package app.payment.screen2

import androidx.compose.ui.focus.FocusManager
import app.payment.services.ServiceEvent
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.features.payments.models.merchants.ServiceInfoStateModel

class ServiceInfoDismissAction(
    private val sheetState: FocusManager,
    private val navigator: ActionDispatcher,
    private val model: ServiceInfoStateModel
) : () -> Unit {
    override fun invoke() {
        sheetState.clearFocus(false)
        navigator.dispatch(ServiceEvent.UpdateCurrentStep(step = model))
    }
}
