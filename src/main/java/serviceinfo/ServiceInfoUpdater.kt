package serviceinfo

import ge.tnet.superapp.features.payments.models.merchants.ServiceInfoStateModel
import paymentvalidation.PaymentServiceValidationHelper

/**
 * Writes what the user entered into one step of a payment and hands back the steps with that step
 * replaced (matched by stepId). An error update keeps the value and shows the given text as the
 * step's message; any other update takes the value and option and validates them.
 */
class ServiceInfoUpdater(private val validationHelper: PaymentServiceValidationHelper) {

    fun update(
        value: String,
        optionCode: String,
        selectedOptions: List<String>,
        isSetError: Boolean,
        model: ServiceInfoStateModel,
        steps: List<ServiceInfoStateModel>?,
        onUpdated: (List<ServiceInfoStateModel>?) -> Unit,
    ) {
        val updated = if (isSetError) {
            model.copy(isValid = false, infoMessage = value)
        } else {
            model.copy(
                value = value,
                optionCode = optionCode,
                selectedOptions = selectedOptions,
                isValid = validationHelper.isValid(model, value, optionCode),
                infoMessage = "",
            )
        }
        onUpdated(steps?.map { if (it.stepId == model.stepId) updated else it })
    }
}
