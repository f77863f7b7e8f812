/*
 * Converts a wrong-queue-token JSON object to and from EventModel.WrongQueueTokenModel with Moshi,
 * using only the EventType key. fromJson skips unknown keys and requires EventType to be present
 * and non-null. toJson writes back an object with just that one key and rejects a null model.
 */
package ge.tnet.superapp.features.payment.models.purchaseTicket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class EventModel_WrongQueueTokenModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<EventModel.WrongQueueTokenModel>() {
  private val options: Options = Options.of("EventType")

  private val eventTypeAdapter: JsonAdapter<EventType> =
      moshi.adapter(EventType::class.java, emptySet(), "eventType")

  override fun toString(): String = buildString(53) {
    append("GeneratedJsonAdapter(").append("EventModel.WrongQueueTokenModel").append(')')
  }

  override fun fromJson(reader: JsonReader): EventModel.WrongQueueTokenModel {
    var eventType: EventType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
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
    // An empty object {} leaves the loop at once and throws here with missingProperty for
    // eventType. An unrecognised EventType string such as "foo" fails earlier, inside the enum
    // adapter.
    return EventModel.WrongQueueTokenModel(
        eventType = eventType ?: throw missingProperty("eventType", "EventType", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EventModel.WrongQueueTokenModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("EventType")
    eventTypeAdapter.toJson(writer, value_.eventType)
    writer.endObject()
  }
}
