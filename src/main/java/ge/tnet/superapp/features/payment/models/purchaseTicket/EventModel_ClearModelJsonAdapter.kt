/*
 * Parses and writes ClearModel as a JSON object with one required key, EventType, whose value goes
 * through Moshi's adapter for EventType. Other names are skipped, a null or absent EventType
 * throws, and toJson rejects a null model.
 */
package ge.tnet.superapp.features.payment.models.purchaseTicket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventModel_ClearModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EventModel.ClearModel>() {
  /**
   * The match is exact and case-sensitive: eventType in JSON would give -1 and be skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("EventType")

  private val eventTypeAdapter: JsonAdapter<EventType> = moshi.adapter(EventType::class.java,
      emptySet(), "eventType")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("EventModel.ClearModel").append(')') }

  override fun fromJson(reader: JsonReader): EventModel.ClearModel {
    var eventType: EventType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The error message names both the Kotlin property eventType and the JSON key EventType.
        0 -> eventType = eventTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventType",
            "EventType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"Other":1}, eventType stays null, so missingProperty is thrown.
    return EventModel.ClearModel(
        eventType = eventType ?: throw Util.missingProperty("eventType", "EventType", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EventModel.ClearModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Only EventType is written; eventStatus and timer from the base are never emitted.
    writer.beginObject()
    writer.name("EventType")
    eventTypeAdapter.toJson(writer, value_.eventType)
    writer.endObject()
  }
}
