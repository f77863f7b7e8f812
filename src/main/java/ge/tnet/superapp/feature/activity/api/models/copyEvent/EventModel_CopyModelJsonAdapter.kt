/*
 * Parses and writes EventModel.CopyModel as a JSON object with an "EventType" enum value and an
 * "EventData" string, both required. fromJson collects each value into a nullable local while
 * scanning keys and builds the model only after endObject. A key given as JSON null therefore
 * fails at once, while a key that never appears fails at the end. toJson mirrors this, writing
 * both keys in fixed order.
 */
package ge.tnet.superapp.feature.activity.api.models.copyEvent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class EventModel_CopyModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EventModel.CopyModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("EventType", "EventData")
    private val eventTypeAdapter: JsonAdapter<EventType> = moshi.adapter(
        EventType::class.java,
        emptySet(),
        "eventType",
    )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "eventData")

    /**
     * 42 is the length of "GeneratedJsonAdapter(EventModel.CopyModel)": 21 + 20 + 1.
     */
    override fun toString(): String = buildString(capacity = 42) {
        append("GeneratedJsonAdapter(").append("EventModel.CopyModel").append(')')
    }

    override fun fromJson(reader: JsonReader): EventModel.CopyModel {
        var eventType: EventType? = null
        var eventData: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present but null "EventType" throws a JsonDataException naming the
                    // property, the JSON key and the reader's path.
                    eventType = eventTypeAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "eventType",
                        "EventType",
                        reader,
                    )
                }
                1 -> {
                    eventData =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull("eventData", "EventData", reader)
                }
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"EventType":"copy"} ends with eventData still null, so missingProperty
        // throws for "EventData"; {"EventData":"x","EventType":"copy"} succeeds because key order
        // does not matter.
        return EventModel.CopyModel(
            eventType = eventType ?: throw missingProperty("eventType", "EventType", reader),
            eventData = eventData ?: throw missingProperty("eventData", "EventData", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: EventModel.CopyModel?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("EventType")
        eventTypeAdapter.toJson(writer, value.eventType)
        writer.name("EventData")
        stringAdapter.toJson(writer, value.eventData)
        writer.endObject()
    }
}
