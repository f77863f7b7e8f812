/*
 * Title and content pair; both must be non-null JSON strings.
 */
package ge.tnet.superapp.features.state.services.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReservationDetailPopupAPIModel(
    val title: String,
    val content: String
)
