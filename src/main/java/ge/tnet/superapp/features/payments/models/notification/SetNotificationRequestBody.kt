/*
 * Request body holding a notification type, an extra_data object with an id, and an integer state,
 * sent under snake_case JSON names.
 */
package ge.tnet.superapp.features.payments.models.notification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetNotificationRequestBody(
    @Json(name = "notification_type") val notificationType: String,
    @Json(name = "extra_data") val extraData: ExtraDataRequest,
    val state: Int,
)
