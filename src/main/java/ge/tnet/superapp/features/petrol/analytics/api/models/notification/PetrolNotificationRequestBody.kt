package ge.tnet.superapp.features.petrol.analytics.api.models.notification

import oj.Json
import oj.JsonClass

/**
 * notificationType is read and written under the JSON name notification_type.
 */
@JsonClass(generateAdapter = true)
data class PetrolNotificationRequestBody(
    @Json(name = "notification_type")
    val notificationType: String,
    val state: Int
)
