/*
 * Holds a subscription's id, title, detail and boolean switch state, the last read from the JSON
 * key switch_state.
 */
package ge.tnet.superapp.features.payment.models.get.status

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RailwaySubscriptionsAPIModel(
    val id: String,
    val title: String,
    val detail: String,
    @Json(name = "switch_state") val switchState: Boolean
)
