/*
 * Reservation payload in which ticket_type_id is required and card_number may be null; Moshi finds
 * ReservationDataAPIModelJsonAdapter for it by name.
 */
package ge.tnet.superapp.features.checkout.form.details.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReservationDataAPIModel(
    @Json(name = "ticket_type_id") val ticketType: String,
    @Json(name = "card_number") val cardNumber: String?
)
