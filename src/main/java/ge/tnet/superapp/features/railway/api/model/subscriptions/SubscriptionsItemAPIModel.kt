/*
 * Holds one subscription entry read from JSON, with the is_available key mapped to isAvailable.
 */
package ge.tnet.superapp.features.railway.api.model.subscriptions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionsItemAPIModel(
    val id: String,
    val direction: String,
    val date: String,
    @Json(name = "is_available")
    val isAvailable: Boolean,
)
