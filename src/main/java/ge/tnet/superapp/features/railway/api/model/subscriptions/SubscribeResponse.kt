/*
 * Holds the reply to a subscription request: an id, an availability flag, and header and content
 * text.
 */
package ge.tnet.superapp.features.railway.api.model.subscriptions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscribeResponse(
    val id: String,
    @Json(name = "is_available") val isAvailable: Boolean,
    val header: String,
    val content: String,
)
