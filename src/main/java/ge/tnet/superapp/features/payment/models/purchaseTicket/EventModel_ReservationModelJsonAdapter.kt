/*
 * Converts a reservation JSON object to and from EventModel.ReservationModel with Moshi. The only
 * key it reads or writes is EventType. fromJson skips any other key and requires EventType to be
 * present and non-null; toJson writes back an object with just that one key.
 */
package ge.tnet.superapp.features.payment.models.purchaseTicket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class EventModel_ReservationModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<EventModel.ReservationModel>() {
  private val options: Options = Options.of("EventType")

  private val eventTypeAdapter: JsonAdapter<EventType> =
      moshi.adapter(EventType::class.java, emptySet(), "eventType")

  override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(").append("EventModel.ReservationModel").append(')')
  }

  override fun fromJson(reader: JsonReader): EventModel.ReservationModel {
    var eventType: EventType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> eventType = eventTypeAdapter.fromJson(reader) ?: throw unexpectedNull("eventType",
            "EventType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName must be paired with skipValue. If the value were left unread, the next
          // selectName would find a value where it expects a name, and parsing would fail.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EventModel.ReservationModel(
        eventType = eventType ?: throw missingProperty("eventType", "EventType", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EventModel.ReservationModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("EventType")
    eventTypeAdapter.toJson(writer, value_.eventType)
    writer.endObject()
  }
}
