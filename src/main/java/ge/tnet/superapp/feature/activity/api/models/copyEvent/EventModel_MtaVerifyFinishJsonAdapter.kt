/*
 * Reads and writes the MtaVerifyFinish event model as a JSON object with the keys EventType and
 * EventData. fromJson matches each key against options, keeps the last value seen for each, and
 * builds the model only after endObject. toJson always writes both keys in the same order. The
 * wire form of EventType depends on whatever adapter Moshi supplies for that type.
 */
package ge.tnet.superapp.feature.activity.api.models.copyEvent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class EventModel_MtaVerifyFinishJsonAdapter(moshi: Moshi) : JsonAdapter<EventModel.MtaVerifyFinish>() {
  private val options: JsonReader.Options = JsonReader.Options.of("EventType", "EventData")

  private val eventTypeAdapter: JsonAdapter<EventType> = moshi.adapter(EventType::class.java, emptySet(),
      "eventType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "eventData")

  override fun toString(): String = "GeneratedJsonAdapter(EventModel.MtaVerifyFinish)"

  override fun fromJson(reader: JsonReader): EventModel.MtaVerifyFinish {
    var eventType: EventType? = null
    var eventData: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the position of the key in options, or -1 for any other key, whose name
      // and value are then skipped.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for EventType fails here, while a key that never appears fails
        // below as a missing property.
        0 -> eventType = eventTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventType", "EventType",
            reader)
        1 -> eventData = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return EventModel.MtaVerifyFinish(
        eventType = eventType ?: throw Util.missingProperty("eventType", "EventType", reader),
        eventData = eventData,
    )
  }

  override fun toJson(writer: JsonWriter, value_: EventModel.MtaVerifyFinish?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("EventType")
    eventTypeAdapter.toJson(writer, value_.eventType)
    writer.name("EventData")
    nullableStringAdapter.toJson(writer, value_.eventData)
    writer.endObject()
  }
}
