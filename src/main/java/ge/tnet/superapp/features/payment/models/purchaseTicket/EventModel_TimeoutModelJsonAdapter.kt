/*
 * Converts a timeout JSON object to and from EventModel.TimeoutModel with Moshi. It reads
 * EventStatus, EventType and EventData through their own adapters and keeps the values in nullable
 * locals during a single pass. All three keys are required: a JSON null throws as soon as it is
 * read, and a missing key throws after endObject. toJson writes the three keys back in the same
 * order as the options.
 */
package ge.tnet.superapp.features.payment.models.purchaseTicket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class EventModel_TimeoutModelJsonAdapter(moshi: Moshi) : JsonAdapter<EventModel.TimeoutModel>() {
  /**
   * Indices 0 to 2 select EventStatus, EventType and EventData. There is no Timer entry here, so a
   * Timer key in the input gets -1 and is skipped.
   */
  private val options: Options = Options.of("EventStatus", "EventType", "EventData")

  private val eventStatusTypeAdapter: JsonAdapter<EventStatusType> =
      moshi.adapter(EventStatusType::class.java, emptySet(), "eventStatus")

  private val eventTypeAdapter: JsonAdapter<EventType> =
      moshi.adapter(EventType::class.java, emptySet(), "eventType")

  /**
   * This message's EventData reuses FinishReservationDataModel, so a timeout payload must carry
   * the same required Id string.
   */
  private val finishReservationDataModelAdapter: JsonAdapter<FinishReservationDataModel> =
      moshi.adapter(FinishReservationDataModel::class.java, emptySet(), "eventData")

  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("EventModel.TimeoutModel").append(')')
  }

  override fun fromJson(reader: JsonReader): EventModel.TimeoutModel {
    var eventStatus: EventStatusType? = null
    var eventType: EventType? = null
    var eventData: FinishReservationDataModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> eventStatus = eventStatusTypeAdapter.fromJson(reader) ?: throw
            unexpectedNull("eventStatus", "EventStatus", reader)
        1 -> eventType = eventTypeAdapter.fromJson(reader) ?: throw unexpectedNull("eventType",
            "EventType", reader)
        2 -> eventData = finishReservationDataModelAdapter.fromJson(reader) ?: throw
            unexpectedNull("eventData", "EventData", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"EventStatus":"error","EventType":"timeout"} parses both keys and then throws
    // missingProperty for eventData here, because no EventData key was seen.
    return EventModel.TimeoutModel(
        eventStatus = eventStatus ?: throw missingProperty("eventStatus", "EventStatus", reader),
        eventType = eventType ?: throw missingProperty("eventType", "EventType", reader),
        eventData = eventData ?: throw missingProperty("eventData", "EventData", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EventModel.TimeoutModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("EventStatus")
    eventStatusTypeAdapter.toJson(writer, value_.eventStatus)
    writer.name("EventType")
    eventTypeAdapter.toJson(writer, value_.eventType)
    writer.name("EventData")
    finishReservationDataModelAdapter.toJson(writer, value_.eventData)
    writer.endObject()
  }
}
