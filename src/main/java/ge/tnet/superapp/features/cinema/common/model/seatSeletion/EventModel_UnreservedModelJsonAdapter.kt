/*
 * Converts EventModel.UnreservedModel to and from a JSON object with keys "EventStatus",
 * "EventType", "Timer" and "EventData", where EventData is a string rather than the integer used
 * by the reservation and get-event models. Adapters for each field come from Moshi once, at
 * construction, and are reused by every call. Parsing tolerates any key order and unknown keys,
 * and fails on a missing or null required field.
 */
package ge.tnet.superapp.features.cinema.common.model.seatSeletion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ge.tnet.superapp.core.data.model.seatSelection.EventStatusType
import ge.tnet.superapp.core.data.model.seatSelection.EventTimeStampModel

class EventModel_UnreservedModelJsonAdapter(moshi: Moshi) : JsonAdapter<EventModel.UnreservedModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("EventStatus", "EventType", "Timer", "EventData")
    private val eventStatusTypeAdapter = moshi.adapter<EventStatusType>(EventStatusType::class.java, kotlin.collections.emptySet(), "eventStatus")
    private val eventTypeAdapter = moshi.adapter<EventType>(EventType::class.java, kotlin.collections.emptySet(), "eventType")
    private val nullableEventTimeStampModelAdapter = moshi.adapter<EventTimeStampModel?>(EventTimeStampModel::class.java, kotlin.collections.emptySet(), "timer")
    /**
     * Moshi's String adapter reads with nextString, which also accepts a JSON number and returns
     * its text, so "EventData": 12 becomes "12".
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, kotlin.collections.emptySet(), "eventData")

    /**
     * 48 = 20 prefix characters + 2 parentheses + 26 for the type name.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter").append('(').append("EventModel.UnreservedModel").append(')')
    }

    override fun fromJson(reader: JsonReader): EventModel.UnreservedModel {
        var eventStatus_: EventStatusType? = null
        var eventType_: EventType? = null
        var timer_: EventTimeStampModel? = null
        var eventData_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    eventStatus_ = eventStatusTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventStatus", "EventStatus", reader)
                }
                1 -> {
                    // The EventType enum adapter rejects any string that is not one of its six
                    // @Json names, throwing JsonDataException.
                    eventType_ = eventTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventType", "EventType", reader)
                }
                2 -> {
                    timer_ = nullableEventTimeStampModelAdapter.fromJson(reader)
                }
                3 -> {
                    // Null is rejected here rather than left for the missing-property check after
                    // the loop, so the error distinguishes a null value from an absent key.
                    eventData_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventData", "EventData", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The constructor call runs only after endObject has consumed the closing brace, so a
        // failure here leaves the reader past the whole object.
        return EventModel.UnreservedModel(
            eventStatus = eventStatus_ ?: throw Util.missingProperty("eventStatus", "EventStatus", reader),
            eventType = eventType_ ?: throw Util.missingProperty("eventType", "EventType", reader),
            timer = timer_,
            eventData = eventData_ ?: throw Util.missingProperty("eventData", "EventData", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventModel.UnreservedModel?) {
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
        stringAdapter.toJson(writer, value_.eventData)
        writer.endObject()
    }
}
