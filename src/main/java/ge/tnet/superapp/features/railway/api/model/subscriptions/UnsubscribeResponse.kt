/*
 * Result with a required message and a calendar_date that may be absent or null.
 */
package ge.tnet.superapp.features.railway.api.model.subscriptions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnsubscribeResponse(
    val message: String,
    @Json(name = "calendar_date")
    val calendarDate: String?,
)
