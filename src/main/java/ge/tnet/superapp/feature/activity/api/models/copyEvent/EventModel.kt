/*
 * Models events keyed by an "EventType" JSON field, with each subtype narrowing it to non-null and
 * pairing it with an "EventData" string, which CopyModel requires and MtaVerifyFinish allows to be
 * null.
 */
package ge.tnet.superapp.feature.activity.api.models.copyEvent

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
sealed class EventModel(@Json(name = "EventType") open val eventType: EventType? = null) {
    @JsonClass(generateAdapter = true)
    data class CopyModel(
        @Json(name = "EventType") override val eventType: EventType,
        @Json(name = "EventData") val eventData: String,
    ) : EventModel(eventType)

    /** The event EventModel_MtaVerifyFinishJsonAdapter reads: its type, and its data when sent. */
    @JsonClass(generateAdapter = true)
    data class MtaVerifyFinish(
        @Json(name = "EventType") override val eventType: EventType,
        @Json(name = "EventData") val eventData: String?,
    ) : EventModel(eventType)
}
