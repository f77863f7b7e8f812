/*
 * Derives display flags for a payment step field and maps a ServiceInfoResponse into the
 * ServiceInfoStateModel those flags read.
 */
package ge.tnet.superapp.features.payments.models.merchants.extensions

import ge.tnet.superapp.features.payments.models.merchants.ServiceInfoStateModel
import ge.tnet.superapp.features.payments.models.merchants.response.service.ServiceInfoResponse
import ge.tnet.superapp.features.payments.models.merchants.type.StepFieldType

/**
 * An empty value never counts as an error, so an invalid field stays unflagged until something is
 * entered.
 */
val ServiceInfoStateModel.isError: Boolean
    get() = !isValid && value.isNotEmpty()

val ServiceInfoStateModel.isPutMoneyAndFixed
    get() = field.type == StepFieldType.PUT_MONEY && moneyInfo.isFixed

fun ServiceInfoStateModel.showMoneyInfo() =
    field.type == StepFieldType.PUT_MONEY && !moneyInfo.isDebt

fun ServiceInfoStateModel.showTrailingIcon() =
    field.label.hint.isNotEmpty() || infoMessage.isNotEmpty() || isError

/**
 * Only a fixed-amount PUT_MONEY field is prefilled, with the debt or an empty string if debt is
 * null; every other field starts empty.
 */
fun ServiceInfoResponse.toStateModel() =
    ServiceInfoStateModel(
        id = requestId,
        stepId = step,
        field = field,
        action = action,
        moneyInfo = moneyInfo,
        value = if (field.type == StepFieldType.PUT_MONEY && moneyInfo.isFixed) moneyInfo.debt.orEmpty() else ""
    )
