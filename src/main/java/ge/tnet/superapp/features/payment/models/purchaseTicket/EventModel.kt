/*
 * Defines a sealed family of event payloads that share optional status, type and timer fields,
 * with each subclass overriding only the fields it carries. EventModelJsonAdapter picks the
 * subclass from the EventType JSON key. Fields a subclass does not pass to the base constructor
 * read as null.
 */
package ge.tnet.superapp.features.payment.models.purchaseTicket

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every base field defaults to null so subclasses pass only what they carry; open vals let
 * subclasses narrow them to non-null types.
 */
@JsonClass(generateAdapter = true)
sealed class EventModel(
    @Json(name = "EventStatus")
    open val eventStatus: EventStatusType? = null,
    @Json(name = "EventType")
    open val eventType: EventType? = null,
    @Json(name = "Timer")
    open val timer: EventTimerModel? = null
) {
    /**
     * Only eventType is kept, so eventStatus and timer read as the base's null.
     */
    @JsonClass(generateAdapter = true)
    data class ClearModel(
        @Json(name = "EventType")
        override val eventType: EventType
    ) : EventModel(eventType = eventType)

    /**
     * This is the only subtype that carries a timer; it stays nullable and is passed to the base.
     */
    @JsonClass(generateAdapter = true)
    data class FinishReservationModel(
        @Json(name = "EventStatus")
        override val eventStatus: EventStatusType,
        @Json(name = "EventType") override val eventType: EventType,
        @Json(name = "Timer") override val timer: EventTimerModel?,
        @Json(name = "EventData") val eventData: FinishReservationDataModel
    ) : EventModel(eventStatus, eventType, timer)

    @JsonClass(generateAdapter = true)
    data class GetEventModel(
        @Json(name = "EventType")
        override val eventType: EventType,
    ) : EventModel(eventType = eventType)

    @JsonClass(generateAdapter = true)
    data class ReservationModel(
        @Json(name = "EventType")
        override val eventType: EventType,
    ) : EventModel(eventType = eventType)

    @JsonClass(generateAdapter = true)
    data class RevokeReservationModel(
        @Json(name = "EventType")
        override val eventType: EventType,
    ) : EventModel(eventType = eventType)

    /**
     * Carries the same EventData type as FinishReservationModel but passes no timer, so timer
     * reads as null.
     */
    @JsonClass(generateAdapter = true)
    data class TimeoutModel(
        @Json(name = "EventStatus")
        override val eventStatus: EventStatusType,
        @Json(name = "EventType") override val eventType: EventType,
        @Json(name = "EventData") val eventData: FinishReservationDataModel
    ) : EventModel(eventStatus = eventStatus, eventType = eventType)

    @JsonClass(generateAdapter = true)
    data class WrongQueueTokenModel(
        @Json(name = "EventType")
        override val eventType: EventType,
    ) : EventModel(eventType = eventType)
}
