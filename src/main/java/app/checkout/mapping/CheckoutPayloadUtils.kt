/*
 * Reads input and payload values out of the checkout screen state and assembles the string map
 * sent for a checkout request. findDeliveryDatePicker searches the flattened input groups for the
 * checked delivery date, and buildPayloadMap layers card, delivery and token entries over the
 * state's payload before handing the result to a callback.
 */
package app.checkout.mapping

import app.checkout.CheckoutScreenState
import ge.tnet.superapp.features.checkout.api.models.CheckoutInputStateModel
import ge.tnet.superapp.features.checkout.api.models.CheckoutInputType
import ge.tnet.superapp.features.checkout.api.models.CheckoutPayLoadType
import ge.tnet.superapp.features.checkout.api.models.PaymentOptionType
import ge.tnet.superapp.features.checkout.api.models.response.CheckoutShippingDatePickerItemModel

internal object CheckoutPayloadUtils {

    fun findInputState(
        state: CheckoutScreenState,
        type: CheckoutInputType
    ): CheckoutInputStateModel? {
        return state.inputs.flatten().firstOrNull { it.type == type }
    }

    fun getPayloadValue(
        state: CheckoutScreenState,
        payloadType: CheckoutPayLoadType
    ): String {
        return state.payload.firstOrNull { it.key == payloadType }?.value ?: ""
    }

    fun findDeliveryDatePicker(state: CheckoutScreenState): CheckoutShippingDatePickerItemModel? {
        val input = state.inputs.flatten().firstOrNull {
            it.type == CheckoutInputType.SHIPPING_DATE_PICKER
        } ?: return null
        return input.deliveryDateItems?.firstOrNull { it.checked }
    }

    fun buildPayloadMap(
        state: CheckoutScreenState,
        paymentToken: String?,
        onResult: (payload: Map<String, String>) -> Unit,
    ) {
        val payload = mutableMapOf<String, String>()
        state.payload.forEach {
            // Keys are the payload enum names lowercased, and null values are stored as empty
            // strings for the final filter to drop.
            payload[it.key.name.lowercase()] = it.value ?: ""
        }
        val cardId = state.payload.find { it.key == CheckoutPayLoadType.CARD_ID }?.value
        // A non-blank card id overrides the payment type entry with the card option identifier,
        // e.g. card id "42" sets payment_type to the card identifier whatever the payload held.
        if (!cardId.isNullOrEmpty()) {
            if (cardId.isNotBlank()) payload["PAYMENT_TYPE".lowercase()] =
                PaymentOptionType.CARD.identifier
        }
        val selectedDelivery = findDeliveryDatePicker(state)
        selectedDelivery?.let {
            payload["DELIVERY_DATE".lowercase()] = it.deliveryDate
            payload["DELIVERY_PRICE".lowercase()] = it.deliveryPrice
        }
        paymentToken?.let {
            payload["payment_token"] = it
        }
        // Entries with empty values are removed, so an empty delivery price or blank payload value
        // never reaches the callback, which runs once, synchronously.
        onResult(payload.filter { it.value.isNotEmpty() })
    }
}
