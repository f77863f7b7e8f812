/*
 * Converts EventModel.TimeoutModel to and from a JSON object with three keys, "EventStatus",
 * "EventType" and "Timer"; unlike the other event payloads it has no EventData. Each field is read
 * into a nullable local while the object is scanned, and the model is built after endObject, so
 * the required-field checks see the whole object. An "EventData" key sent with a timeout is
 * treated as unknown and skipped.
 */
package ge.tnet.superapp.features.cinema.common.model.seatSeletion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ge.tnet.superapp.core.data.model.seatSelection.EventStatusType
import ge.tnet.superapp.core.data.model.seatSelection.EventTimeStampModel

class EventModel_TimeoutModelJsonAdapter(moshi: Moshi) : JsonAdapter<EventModel.TimeoutModel>() {
    /**
     * With only three names, selectName returns 0, 1, 2 or -1, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("EventStatus", "EventType", "Timer")
    private val eventStatusTypeAdapter = moshi.adapter<EventStatusType>(EventStatusType::class.java, kotlin.collections.emptySet(), "eventStatus")
    private val eventTypeAdapter = moshi.adapter<EventType>(EventType::class.java, kotlin.collections.emptySet(), "eventType")
    private val nullableEventTimeStampModelAdapter = moshi.adapter<EventTimeStampModel?>(EventTimeStampModel::class.java, kotlin.collections.emptySet(), "timer")

    /**
     * 45 = 20 prefix characters + 2 parentheses + 23 for the type name.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter").append('(').append("EventModel.TimeoutModel").append(')')
    }

    override fun fromJson(reader: JsonReader): EventModel.TimeoutModel {
        var eventStatus_: EventStatusType? = null
        var eventType_: EventType? = null
        var timer_: EventTimeStampModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    eventStatus_ = eventStatusTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventStatus", "EventStatus", reader)
                }
                1 -> {
                    eventType_ = eventTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventType", "EventType", reader)
                }
                2 -> {
                    timer_ = nullableEventTimeStampModelAdapter.fromJson(reader)
                }
                -1 -> {
                    // An unmatched name stays unread after selectName, so skipName and then
                    // skipValue must both run before the loop can advance.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"EventType":"timeout","Timer":null} lacks EventStatus, so this throws
        // JsonDataException for it even though EventType and Timer were read.
        return EventModel.TimeoutModel(
            eventStatus = eventStatus_ ?: throw Util.missingProperty("eventStatus", "EventStatus", reader),
            eventType = eventType_ ?: throw Util.missingProperty("eventType", "EventType", reader),
            timer = timer_
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventModel.TimeoutModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("EventStatus")
        eventStatusTypeAdapter.toJson(writer, value_.eventStatus)
        writer.name("EventType")
        eventTypeAdapter.toJson(writer, value_.eventType)
        // The Timer name is passed to the writer on every call, even for a null timer.
        writer.name("Timer")
        nullableEventTimeStampModelAdapter.toJson(writer, value_.timer)
        writer.endObject()
    }
}
