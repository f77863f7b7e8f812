/*
 * Converts EventModel.FinishReservationModel to and from a JSON object with keys "EventStatus",
 * "EventType", "Timer" and "EventData", each handled by an adapter obtained once from Moshi at
 * construction. fromJson accepts keys in any order, keeps the last value for a repeated key, skips
 * unknown keys and checks required fields only after the object closes. toJson passes the four
 * names in the fixed order listed. Only Timer may be null or absent.
 */
package ge.tnet.superapp.features.cinema.common.model.seatSeletion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ge.tnet.superapp.core.data.model.seatSelection.EventStatusType
import ge.tnet.superapp.core.data.model.seatSelection.EventTimeStampModel

class EventModel_FinishReservationModelJsonAdapter(moshi: Moshi) : JsonAdapter<EventModel.FinishReservationModel>() {
    /**
     * Positions 0 to 3 in this list are the values selectName returns in fromJson, so reordering
     * the names means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("EventStatus", "EventType", "Timer", "EventData")
    private val eventStatusTypeAdapter = moshi.adapter<EventStatusType>(EventStatusType::class.java, kotlin.collections.emptySet(), "eventStatus")
    private val eventTypeAdapter = moshi.adapter<EventType>(EventType::class.java, kotlin.collections.emptySet(), "eventType")
    private val nullableEventTimeStampModelAdapter = moshi.adapter<EventTimeStampModel?>(EventTimeStampModel::class.java, kotlin.collections.emptySet(), "timer")
    private val finishReservationEventDataModelAdapter = moshi.adapter<FinishReservationEventDataModel>(FinishReservationEventDataModel::class.java, kotlin.collections.emptySet(), "eventData")

    /**
     * 55 = 20 prefix characters + 2 parentheses + 33 for the type name.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter").append('(').append("EventModel.FinishReservationModel").append(')')
    }

    override fun fromJson(reader: JsonReader): EventModel.FinishReservationModel {
        var eventStatus_: EventStatusType? = null
        var eventType_: EventType? = null
        var timer_: EventTimeStampModel? = null
        var eventData_: FinishReservationEventDataModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a required key fails at once with JsonDataException instead
                    // of leaving the field unset.
                    eventStatus_ = eventStatusTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventStatus", "EventStatus", reader)
                }
                1 -> {
                    eventType_ = eventTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventType", "EventType", reader)
                }
                2 -> {
                    // No null check: a null or absent "Timer" yields a null timer.
                    timer_ = nullableEventTimeStampModelAdapter.fromJson(reader)
                }
                3 -> {
                    // EventData is decoded as a nested FinishReservationEventDataModel object by
                    // the adapter Moshi supplies for that class.
                    eventData_ = finishReservationEventDataModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventData", "EventData", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked in declaration order, so with both EventStatus and EventData
        // missing, the error names EventStatus.
        return EventModel.FinishReservationModel(
            eventStatus = eventStatus_ ?: throw Util.missingProperty("eventStatus", "EventStatus", reader),
            eventType = eventType_ ?: throw Util.missingProperty("eventType", "EventType", reader),
            timer = timer_,
            eventData = eventData_ ?: throw Util.missingProperty("eventData", "EventData", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventModel.FinishReservationModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("EventStatus")
        eventStatusTypeAdapter.toJson(writer, value_.eventStatus)
        writer.name("EventType")
        eventTypeAdapter.toJson(writer, value_.eventType)
        writer.name("Timer")
        nullableEventTimeStampModelAdapter.toJson(writer, value_.timer)
        writer.name("EventData")
        finishReservationEventDataModelAdapter.toJson(writer, value_.eventData)
        writer.endObject()
    }
}
