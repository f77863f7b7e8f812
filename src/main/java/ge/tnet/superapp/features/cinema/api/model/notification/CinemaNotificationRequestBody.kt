/*
 * Request payload with a notification type string, a nested cinema-id object and an integer state,
 * all three required.
 */
package ge.tnet.superapp.features.cinema.api.model.notification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CinemaNotificationRequestBody(
    @Json(name = "notification_type") val notificationType: String,
    @Json(name = "extra_data") val extraData: ExtraDataRequest,
    val state: Int
)
