/*
 * Converts a revoke-reservation JSON object to and from EventModel.RevokeReservationModel with
 * Moshi, using only the EventType key. fromJson ignores other keys and fails if EventType is null
 * or missing. toJson rejects a null model and writes back an object with just that one key.
 */
package ge.tnet.superapp.features.payment.models.purchaseTicket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class EventModel_RevokeReservationModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<EventModel.RevokeReservationModel>() {
  private val options: Options = Options.of("EventType")

  private val eventTypeAdapter: JsonAdapter<EventType> =
      moshi.adapter(EventType::class.java, emptySet(), "eventType")

  override fun toString(): String = buildString(55) {
    append("GeneratedJsonAdapter(").append("EventModel.RevokeReservationModel").append(')')
  }

  override fun fromJson(reader: JsonReader): EventModel.RevokeReservationModel {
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
    // The model is built only after endObject, so the whole object, including any skipped keys,
    // has been read before a missing EventType is reported.
    return EventModel.RevokeReservationModel(
        eventType = eventType ?: throw missingProperty("eventType", "EventType", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EventModel.RevokeReservationModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("EventType")
    eventTypeAdapter.toJson(writer, value_.eventType)
    writer.endObject()
  }
}
