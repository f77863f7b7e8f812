/*
 * Reads and writes EventModel.ClearModel as a JSON object whose only known key is "EventType",
 * decoded through the EventType enum adapter taken from Moshi; other keys are skipped on read and
 * never written.
 */
package ge.tnet.superapp.features.cinema.common.model.seatSeletion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventModel_ClearModelJsonAdapter(moshi: Moshi) : JsonAdapter<EventModel.ClearModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("EventType")
    private val eventTypeAdapter = moshi.adapter<EventType>(EventType::class.java, kotlin.collections.emptySet(), "eventType")

    /**
     * Capacity 43 is the exact label length: 20 prefix characters, two parentheses and 21 for the
     * type name.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter").append('(').append("EventModel.ClearModel").append(')')
    }

    override fun fromJson(reader: JsonReader): EventModel.ClearModel {
        var eventType_: EventType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    eventType_ = eventTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventType", "EventType", reader)
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // must be skipped before the loop can reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent "EventType" key throws JsonDataException here; an explicit null already threw
        // inside the loop.
        return EventModel.ClearModel(
            eventType = eventType_ ?: throw Util.missingProperty("eventType", "EventType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventModel.ClearModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("EventType")
        eventTypeAdapter.toJson(writer, value_.eventType)
        writer.endObject()
    }
}
