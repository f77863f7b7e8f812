/*
 * Converts a finished-reservation JSON object to and from EventModel.FinishReservationModel using
 * Moshi. fromJson reads the object in one pass and gives each matched value to the adapter for
 * that property's type. It keeps the results in local variables and builds the model only after
 * endObject, so a missing required key is reported only at the end. toJson writes the four keys in
 * a fixed order. The four nested adapters are looked up once, when the adapter is constructed, and
 * are reused on every call.
 */
package ge.tnet.superapp.features.payment.models.purchaseTicket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class EventModel_FinishReservationModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<EventModel.FinishReservationModel>() {
  /**
   * The position of each name here is the index selectName returns, and it must match the when
   * branches below: EventStatus is 0, EventType is 1, Timer is 2 and EventData is 3. A key matches
   * only if it is exactly equal to one of these strings.
   */
  private val options: Options = Options.of("EventStatus", "EventType", "Timer", "EventData")

  private val eventStatusTypeAdapter: JsonAdapter<EventStatusType> =
      moshi.adapter(EventStatusType::class.java, emptySet(), "eventStatus")

  private val eventTypeAdapter: JsonAdapter<EventType> =
      moshi.adapter(EventType::class.java, emptySet(), "eventType")

  /**
   * Timer is the only optional property. Its result is stored without a null check, so a missing
   * key and an explicit JSON null both leave timer as null.
   */
  private val nullableEventTimerModelAdapter: JsonAdapter<EventTimerModel?> =
      moshi.adapter(EventTimerModel::class.java, emptySet(), "timer")

  private val finishReservationDataModelAdapter: JsonAdapter<FinishReservationDataModel> =
      moshi.adapter(FinishReservationDataModel::class.java, emptySet(), "eventData")

  /**
   * The capacity 55 is the exact length of the result: 21 characters for the prefix, 33 for the
   * type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(55) {
    append("GeneratedJsonAdapter(").append("EventModel.FinishReservationModel").append(')')
  }

  override fun fromJson(reader: JsonReader): EventModel.FinishReservationModel {
    var eventStatus: EventStatusType? = null
    var eventType: EventType? = null
    var timer: EventTimerModel? = null
    var eventData: FinishReservationDataModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key throws at once, naming both the Kotlin property
        // and the JSON key. If a key appears twice, the later value overwrites the earlier one.
        0 -> eventStatus = eventStatusTypeAdapter.fromJson(reader) ?: throw
            unexpectedNull("eventStatus", "EventStatus", reader)
        1 -> eventType = eventTypeAdapter.fromJson(reader) ?: throw
            unexpectedNull("eventType", "EventType", reader)
        2 -> timer = nullableEventTimerModelAdapter.fromJson(reader)
        3 -> eventData = finishReservationDataModelAdapter.fromJson(reader) ?: throw
            unexpectedNull("eventData", "EventData", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EventModel.FinishReservationModel(
        eventStatus = eventStatus ?: throw missingProperty("eventStatus", "EventStatus", reader),
        eventType = eventType ?: throw missingProperty("eventType", "EventType", reader),
        timer = timer,
        eventData = eventData ?: throw missingProperty("eventData", "EventData", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EventModel.FinishReservationModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("EventStatus")
    eventStatusTypeAdapter.toJson(writer, value_.eventStatus)
    writer.name("EventType")
    eventTypeAdapter.toJson(writer, value_.eventType)
    writer.name("Timer")
    nullableEventTimerModelAdapter.toJson(writer, value_.timer)
    writer.name("EventData")
    finishReservationDataModelAdapter.toJson(writer, value_.eventData)
    writer.endObject()
  }
}
