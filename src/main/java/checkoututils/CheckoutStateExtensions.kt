package checkoututils

import app.checkout.CheckoutScreenState
import app.checkout.mapping.CheckoutPayloadUtils
import ge.tnet.superapp.features.checkout.api.models.CheckoutInputStateModel
import ge.tnet.superapp.features.checkout.api.models.CheckoutInputType
import ge.tnet.superapp.features.checkout.api.models.CheckoutPayLoadType
import ge.tnet.superapp.features.checkout.api.models.response.CheckoutShippingDatePickerItemModel

/** The first input of [type] across all groups, or null. */
fun CheckoutScreenState.getInputModelByType(type: CheckoutInputType): CheckoutInputStateModel? =
    CheckoutPayloadUtils.findInputState(this, type)

/** The payload value of [type]; a missing entry or a null value gives "". */
fun CheckoutScreenState.getPayLoadValueByType(type: CheckoutPayLoadType): String =
    CheckoutPayloadUtils.getPayloadValue(this, type)

/** The checked delivery date of the date picker input, or null. */
fun CheckoutScreenState.getSelectedShippingDate(): CheckoutShippingDatePickerItemModel? =
    CheckoutPayloadUtils.findDeliveryDatePicker(this)

/** Builds the payment payload (with [paymentToken] when given) and hands it to [onResult]. */
fun CheckoutScreenState.preparePayload(paymentToken: String?, onResult: (Map<String, String>) -> Unit) =
    CheckoutPayloadUtils.buildPayloadMap(this, paymentToken, onResult)
