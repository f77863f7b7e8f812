/*
 * Converts a get-event JSON object to and from EventModel.GetEventModel with Moshi. EventType is
 * its only recognised key. fromJson reads that key through the EventType enum adapter and ignores
 * every other key, and toJson writes back an object with just that one key.
 */
package ge.tnet.superapp.features.payment.models.purchaseTicket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class EventModel_GetEventModelJsonAdapter(moshi: Moshi) : JsonAdapter<EventModel.GetEventModel>() {
  private val options: Options = Options.of("EventType")

  private val eventTypeAdapter: JsonAdapter<EventType> =
      moshi.adapter(EventType::class.java, emptySet(), "eventType")

  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("EventModel.GetEventModel").append(')')
  }

  override fun fromJson(reader: JsonReader): EventModel.GetEventModel {
    var eventType: EventType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For {"EventType":"getEvent","X":1}, selectName returns 0 and then -1, so eventType
        // becomes GET_EVENT and X is skipped. A JSON null value throws here, while a missing key
        // throws missingProperty after endObject.
        0 -> eventType = eventTypeAdapter.fromJson(reader) ?: throw unexpectedNull("eventType",
            "EventType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EventModel.GetEventModel(
        eventType = eventType ?: throw missingProperty("eventType", "EventType", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EventModel.GetEventModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("EventType")
    eventTypeAdapter.toJson(writer, value_.eventType)
    writer.endObject()
  }
}
