package paymentvalidation

import ge.tnet.superapp.features.payments.models.merchants.ServiceInfoStateModel
import ge.tnet.superapp.features.payments.models.merchants.type.StepFieldType

/**
 * Checks a payment step's value against what the server asks of the field: the input's length
 * and format, and for a money step the amount limits. Select and checkbox steps are valid once
 * chosen; info steps take nothing.
 */
class PaymentServiceValidationHelper {

    fun isValid(model: ServiceInfoStateModel, value: String, optionCode: String): Boolean =
        when (model.field.type) {
            StepFieldType.INFO, StepFieldType.CHECKBOX -> true
            StepFieldType.SELECT -> optionCode.isNotEmpty()
            StepFieldType.INPUT -> {
                val validation = model.field.input?.validation
                validation == null || (value.length in validation.min_length..validation.max_length &&
                    (validation.format.isNullOrEmpty() || Regex(validation.format).matches(value)))
            }
            StepFieldType.PUT_MONEY -> {
                val amount = value.toDoubleOrNull()
                val limits = model.moneyInfo.restrictions
                amount != null && amount > 0.0 &&
                    (limits?.min_amount == null || amount >= limits.min_amount) &&
                    (limits?.max_amount == null || amount <= limits.max_amount)
            }
        }
}
