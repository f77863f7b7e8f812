/*
 * Forwards each text change of a service input as an UpdateCurrentStep event carrying the new
 * string and the field's model.
 */
package app.payment.screen2

import app.payment.services.ServiceEvent
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.features.payments.models.merchants.ServiceInfoStateModel

class ServiceInputChangedAction(
    private val navigator: ActionDispatcher,
    private val model: ServiceInfoStateModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        navigator.dispatch(
            ServiceEvent.UpdateCurrentStep(
                value = value,
                step = model
            )
        )
    }
}
