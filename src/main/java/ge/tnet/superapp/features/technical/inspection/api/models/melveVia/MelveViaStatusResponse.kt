/*
 * Describes the inspection status response: the date as a raw string, two flags, and an optional
 * banner, which is the only property allowed to be null.
 */
package ge.tnet.superapp.features.technical.inspection.api.models.melveVia

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MelveViaStatusResponse(
    @Json(name = "inspect_date")
    val inspectDate: String,

    @Json(name = "is_date_expired")
    val isDateExpired: Boolean,

    val banner: MelveViaBannerAPIModel?,

    @Json(name = "is_notification_active")
    val isNotificationActive: Boolean
)
