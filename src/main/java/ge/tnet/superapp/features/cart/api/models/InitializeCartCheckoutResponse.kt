/*
 * Carries a checkout-start result: an optional "payment_id", a success flag defaulting to false
 * and an error list defaulting to empty.
 */
package ge.tnet.superapp.features.cart.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitializeCartCheckoutResponse(
    @Json(name = "payment_id") val paymentId: String? = null,
    val success: Boolean = false,
    val errors: List<CartItemErrorResponse> = emptyList()
)
