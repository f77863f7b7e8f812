/*
 * Response carrying an id, an optional title and a list of polymorphic detail values.
 */
package ge.tnet.superapp.features.state.services.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class ReservationDetailsResponse(
    val id: String,
    val title: String?,
    val values: List<ReservationDetailsValueAPIModel>
)
