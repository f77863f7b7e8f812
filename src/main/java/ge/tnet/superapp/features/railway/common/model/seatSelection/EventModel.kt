/*
 * Models seat-selection events as a sealed hierarchy whose variants share status, type and timer
 * fields declared in the base class, and Moshi maps the capitalised JSON keys to these properties
 * through @Json names. Each variant overrides only the fields its payload carries, and anything it
 * leaves unset reads as null from the base defaults.
 */
package ge.tnet.superapp.features.railway.common.model.seatSelection

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ge.tnet.superapp.features.railway.common.model.initializeOrder.EventTimeStampStateModel

@JsonClass(generateAdapter = true)
sealed class EventModel(
    @Json(name = "EventStatus") open val eventStatus: EventStatusType? = null,
    @Json(name = "EventType") open val eventType: EventType? = null,
    @Json(name = "Timer") open val timer: EventTimeStampStateModel? = null,
) {

    /**
     * Carries a status, a type, an optional timer and the event payload as a raw string.
     */
    @JsonClass(generateAdapter = true)
    data class FinishRailwayModel(
        @Json(name = "EventStatus") override val eventStatus: EventStatusType,
        @Json(name = "EventType") override val eventType: EventType,
        @Json(name = "Timer") override val timer: EventTimeStampStateModel?,
        @Json(name = "EventData") val eventData: String
    ) : EventModel(
        eventStatus = eventStatus,
        eventType = eventType,
    )

    @JsonClass(generateAdapter = true)
    data class RailwayIsReturnModel(
        @Json(name = "EventStatus") override val eventStatus: EventStatusType,
        @Json(name = "EventType") override val eventType: EventType,
        @Json(name = "Timer") override val timer: EventTimeStampStateModel?,
        @Json(name = "EventData") val eventData: String
    ) : EventModel(
        eventStatus = eventStatus,
        eventType = eventType,
        timer = timer,
    )

    /**
     * Only the type is set, so eventStatus and timer stay null from the base defaults.
     */
    @JsonClass(generateAdapter = true)
    data class ClearModel(
        @Json(name = "EventType") override val eventType: EventType,
    ) : EventModel(
        eventType = eventType,
    )

    /**
     * Declares no timer, so timer reads as null.
     */
    @JsonClass(generateAdapter = true)
    data class TimeoutModel(
        @Json(name = "EventStatus") override val eventStatus: EventStatusType,
        @Json(name = "EventType") override val eventType: EventType,
        @Json(name = "EventData") val eventData: String
    ) : EventModel(
        eventStatus = eventStatus,
        eventType = eventType,
    )
}
