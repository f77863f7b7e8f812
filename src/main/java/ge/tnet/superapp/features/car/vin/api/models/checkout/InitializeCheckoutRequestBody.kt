/*
 * Holds the VIN code, request id and provider id for checkout, written under snake_case JSON keys
 * by its Moshi adapter.
 */
package ge.tnet.superapp.features.car.vin.api.models.checkout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitializeCheckoutRequestBody(
    @Json(name = "vin_code") val vinCode: String,
    @Json(name = "request_id") val requestId: String,
    @Json(name = "provider_id") val providerId: String
)
