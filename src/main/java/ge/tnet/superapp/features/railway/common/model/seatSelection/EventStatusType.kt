/*
 * Status values of an event, read and written as the lowercase strings in @Json, with no generated
 * adapter.
 */
package ge.tnet.superapp.features.railway.common.model.seatSelection

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class EventStatusType {
    @Json(name = "pending") PENDING,
    @Json(name = "success") SUCCESS,
    @Json(name = "error") ERROR,
    @Json(name = "cancel") CANCEL;
}
