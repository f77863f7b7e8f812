/*
 * Request body that nests ExtraDataRequest under extra_data beside a notification type string and
 * an integer state, all three required.
 */
package ge.tnet.superapp.features.technical.inspection.api.models.notification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TechInspectNotificationRequestBody(
    @Json(name = "notification_type")
    val notificationType: String,

    @Json(name = "extra_data")
    val extraData: ExtraDataRequest,

    val state: Int
)
