/*
 * Request payload that pairs a notification type, sent as "notification_type", with an integer
 * state.
 */
package ge.tnet.superapp.features.petrol.analytics.api.models.notification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PetrolNotificationRequestBody(
    @Json(name = "notification_type")
    val notificationType: String,
    val state: Int
)
