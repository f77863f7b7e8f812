/*
 * Event kinds as their JSON strings. These match the subtype labels that EventModelJsonAdapter
 * dispatches on.
 */
package ge.tnet.superapp.features.railway.common.model.seatSelection

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class EventType {
    @Json(name = "railwayIsReturn") RAILWAY_IS_RETURN,
    @Json(name = "finishRailway") FINISH_RAILWAY,
    @Json(name = "timeout") TIMEOUT,
    @Json(name = "clear") CLEAR;
}
