/*
 * Request body for a reservation: a required payment_id plus a required nested data object.
 */
package ge.tnet.superapp.features.checkout.form.details.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReserveRequestBody(
    @Json(name = "payment_id") val paymentId: String,
    val data: ReservationDataAPIModel
)
