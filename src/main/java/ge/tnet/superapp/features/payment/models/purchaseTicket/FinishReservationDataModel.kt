/*
 * EventData payload whose only field is a required, non-null Id string.
 */
package ge.tnet.superapp.features.payment.models.purchaseTicket

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FinishReservationDataModel(
    @Json(name = "Id")
    val id: String,
)
