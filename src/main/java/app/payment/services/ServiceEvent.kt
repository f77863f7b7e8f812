/*
 * Defines the actions a payment services screen can dispatch, each passing its action id string to
 * Action.
 */
package app.payment.services

import app.ui.action2.Action
import ge.tnet.superapp.core.ui.models.OptionsModel
import ge.tnet.superapp.features.payments.models.merchants.ServiceInfoStateModel

sealed class ServiceEvent(actionId: String) : Action(actionId) {
    object GetServices : ServiceEvent("GetServices")
    object GetNextStep : ServiceEvent("GetNextStep")
    data class UpdateSelectedService(val option: OptionsModel?) : ServiceEvent("UpdateSelectedService")

    /**
     * Only step must be given. By default the update validates, sets no error and clears steps,
     * with an empty value, option code and selection.
     */
    data class UpdateCurrentStep(
        val value: String = "",
        val optionCode: String = "",
        val selectedOptions: List<String> = emptyList(),
        val isValidate: Boolean = true,
        val isSetError: Boolean = false,
        val isClearSteps: Boolean = true,
        val step: ServiceInfoStateModel,
    ) : ServiceEvent("UpdateSelectedService")
}
