/*
 * Request body pairing a list of chosen product options with a payment id, read and written as
 * JSON by its adapter.
 */
package ge.tnet.superapp.features.payment.models.payment.choose.option.request

import com.squareup.moshi.JsonClass
import ge.tnet.superapp.features.payment.models.payment.choose.option.PaymentChooseOptionsModel

/**
 * Property names double as JSON keys, so renaming a property changes the wire format.
 */
@JsonClass(generateAdapter = true)
data class PaymentChooseOptionsRequest(
    val products: List<PaymentChooseOptionsModel>,
    val payment_id: String,
)
