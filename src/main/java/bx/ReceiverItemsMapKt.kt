/*
 * Turns checkout receiver fields into input models, working out each field's required flag,
 * validation type and character limit.
 */
package bx

import ge.tnet.superapp.features.checkout.api.models.CheckoutInputStateModel
import ge.tnet.superapp.features.checkout.api.models.CheckoutPayLoadType
import receiverinfo.ReceiverInfoInputStateModel

fun CheckoutInputStateModel.toReceiverInputItems(): List<ReceiverInfoInputStateModel> {
    return this.receiverItems?.map {
        // "required" may appear anywhere in the list, but the rule is read from index 1. For
        // example, ["required","email"] gives validation "email", ["email"] gives "email", and
        // ["required"] alone gives null.
        val isRequired = it.fieldValidations?.contains("required") == true
        val validation = if (isRequired) {
            it.fieldValidations?.getOrNull(1)
        } else {
            it.fieldValidations?.firstOrNull()
        }
        ReceiverInfoInputStateModel(
            id = it.payLoadType.name,
            value = it.value ?: "",
            title = it.placeholder ?: "",
            enabled = true,
            fieldType = it.fieldType,
            dataType = it.dataType,
            required = isRequired,
            validationType = validation,
            maxCharCount = when (it.payLoadType) {
                // First and last names get a limit of 30; all other payload types get -1.
                CheckoutPayLoadType.FIRST_NAME, CheckoutPayLoadType.LAST_NAME -> 30
                else -> -1
            }
        )
    } ?: emptyList()
}
