package ge.tnet.superapp.features.checkout.api.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The checkout form of one payment: its sections, the amount to pay, whether it can be paid yet,
 * and the payload (key/value pairs) the form has filled so far. All four keys are required.
 */
@JsonClass(generateAdapter = true)
data class CheckoutDetailsResponse(
    val items: List<CheckoutDetailsItemModel>,
    @Json(name = "full_amount")
    val fullAmount: String,
    @Json(name = "can_pay")
    val canPay: Boolean,
    val payload: List<CheckoutDetailsPayLoadModel>,
)
