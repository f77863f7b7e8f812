package ge.tnet.superapp.features.railway.api.model.subscriptions

import oj.Json
import oj.JsonClass

/**
 * message is required. calendar_date may be null or absent.
 */
@JsonClass(generateAdapter = true)
data class UnsubscribeResponse(
    val message: String,
    @Json(name = "calendar_date")
    val calendarDate: String?,
)
