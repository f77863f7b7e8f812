/*
 * Holds one trends response: a title, a key, a notification flag read from notification_state and
 * the item list, all required when parsed.
 */
package ge.tnet.superapp.features.petrol.analytics.api.models.analytics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PetrolAnalyticsTrendsAPIModel(
    val title: String,
    val key: String,
    @Json(name = "notification_state")
    val notificationState: Boolean,
    val items: List<PetrolAnalyticsItemAPIModel>
)
