/*
 * Holds an optional payment id read from the payment_id key, defaulting to null.
 */
package ge.tnet.superapp.features.car.vin.api.models.checkout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitializeCheckoutResponse(
    @Json(name = "payment_id") val paymentId: String? = null
)
