/*
 * Converts EventModel.ClearModel to and from a JSON object whose only recognised key is
 * "EventType", which is also the label the polymorphic EventModel adapter switches on. Reading
 * walks the object once and skips every other key. Writing emits just that key.
 */
package ge.tnet.superapp.features.railway.common.model.seatSelection

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventModel_ClearModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EventModel.ClearModel>() {
    override fun fromJson(reader: JsonReader): EventModel.ClearModel {
        var eventType: EventType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options (0 for "EventType") or -1. If the key is
            // repeated, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> eventType = eventTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventType", "EventType", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws missingProperty. An explicit JSON null has already thrown
        // unexpectedNull, so eventType is never null here.
        return EventModel.ClearModel(
            eventType = eventType ?: throw Util.missingProperty("eventType", "EventType", reader)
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

    /**
     * Capacity 43 is the exact result length: 21 for "GeneratedJsonAdapter(" plus 21 for the type
     * name plus 1.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("EventModel.ClearModel").append(')') }

    private val options: JsonReader.Options = JsonReader.Options.of("EventType")

    private val eventTypeAdapter: JsonAdapter<EventType> = moshi.adapter<EventType>(EventType::class.java,
        emptySet(), "eventType")
}
