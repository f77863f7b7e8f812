/*
 * Models seat-selection events as a sealed hierarchy whose subtypes read the JSON keys
 * EventStatus, EventType and Timer, and differ in the type of EventData. Each subtype overrides
 * the base properties. As a result, reads through an EventModel reference return the subtype's own
 * values, not the ones it passes to the base constructor.
 */
package ge.tnet.superapp.features.cinema.common.model.seatSeletion

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ge.tnet.superapp.core.data.model.seatSelection.EventStatusType
import ge.tnet.superapp.core.data.model.seatSelection.EventTimeStampModel

/**
 * Base values default to null, so a property that a subtype neither overrides nor passes in reads
 * as null.
 */
@JsonClass(generateAdapter = true)
sealed class EventModel(
    @Json(name = "EventStatus") open val eventStatus: EventStatusType? = null,
    @Json(name = "EventType") open val eventType: EventType? = null,
    @Json(name = "Timer") open val timer: EventTimeStampModel? = null
) {
    @JsonClass(generateAdapter = true)
    data class GetEventModel(
        @Json(name = "EventStatus") override val eventStatus: EventStatusType,
        @Json(name = "EventType") override val eventType: EventType,
        @Json(name = "Timer") override val timer: EventTimeStampModel?,
        @Json(name = "EventData") val eventData: Int
    ) : EventModel(eventStatus, eventType)

    @JsonClass(generateAdapter = true)
    data class ReservationModel(
        @Json(name = "EventStatus") override val eventStatus: EventStatusType,
        @Json(name = "EventType") override val eventType: EventType,
        @Json(name = "Timer") override val timer: EventTimeStampModel?,
        @Json(name = "EventData") val eventData: Int
    ) : EventModel(eventStatus, eventType)

    /**
     * Unlike GetEventModel and ReservationModel, EventData here is typed as a String rather than
     * an Int.
     */
    @JsonClass(generateAdapter = true)
    data class UnreservedModel(
        @Json(name = "EventStatus") override val eventStatus: EventStatusType,
        @Json(name = "EventType") override val eventType: EventType,
        @Json(name = "Timer") override val timer: EventTimeStampModel?,
        @Json(name = "EventData") val eventData: String
    ) : EventModel(eventStatus, eventType)

    @JsonClass(generateAdapter = true)
    data class FinishReservationModel(
        @Json(name = "EventStatus") override val eventStatus: EventStatusType,
        @Json(name = "EventType") override val eventType: EventType,
        @Json(name = "Timer") override val timer: EventTimeStampModel?,
        @Json(name = "EventData") val eventData: FinishReservationEventDataModel
    ) : EventModel(eventStatus, eventType, timer)

    /**
     * eventStatus is not overridden and the base receives null for it, and timer is left at its
     * default, so both read as null for this event.
     */
    @JsonClass(generateAdapter = true)
    data class ClearModel(
        @Json(name = "EventType") override val eventType: EventType
    ) : EventModel(null, eventType)

    /**
     * The base gets a null timer, but the override still returns the decoded Timer. Timeouts carry
     * no EventData.
     */
    @JsonClass(generateAdapter = true)
    data class TimeoutModel(
        @Json(name = "EventStatus") override val eventStatus: EventStatusType,
        @Json(name = "EventType") override val eventType: EventType,
        @Json(name = "Timer") override val timer: EventTimeStampModel?
    ) : EventModel(eventStatus, eventType, null)

}
