/*
 * Converts EventModel.TimeoutModel to and from a JSON object with "EventStatus", "EventType" and
 * "EventData", all three required. It has no Timer key. Reading accepts keys in any order and
 * skips unknown names. Writing emits the three keys in the order of options.
 */
package ge.tnet.superapp.features.railway.common.model.seatSelection

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventModel_TimeoutModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EventModel.TimeoutModel>() {
  override fun fromJson(reader: JsonReader): EventModel.TimeoutModel {
    var eventStatus: EventStatusType? = null
    var eventType: EventType? = null
    var eventData: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // 0 EventStatus, 1 EventType, 2 EventData, -1 unknown. A repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> eventStatus = eventStatusTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventStatus", "EventStatus", reader)
        1 -> eventType = eventTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventType", "EventType", reader)
        2 -> eventData = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventData", "EventData", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws missingProperty, checked in the order EventStatus, EventType,
    // EventData.
    return EventModel.TimeoutModel(
        eventStatus = eventStatus ?: throw Util.missingProperty("eventStatus", "EventStatus",
            reader),
        eventType = eventType ?: throw Util.missingProperty("eventType", "EventType", reader),
        eventData = eventData ?: throw Util.missingProperty("eventData", "EventData", reader)
    )
  }

  @Suppress("RedundantVisibilityModifier")
  public override fun toJson(writer: JsonWriter, value_: EventModel.TimeoutModel?) {
    // Null is rejected here, so nullable callers must wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("EventStatus")
    eventStatusTypeAdapter.toJson(writer, value_.eventStatus)
    writer.name("EventType")
    eventTypeAdapter.toJson(writer, value_.eventType)
    writer.name("EventData")
    stringAdapter.toJson(writer, value_.eventData)
    writer.endObject()
  }

  /**
   * 45 = 21 + 23 for "EventModel.TimeoutModel" + 1.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("EventModel.TimeoutModel").append(')') }

  private val options: JsonReader.Options = JsonReader.Options.of("EventStatus", "EventType",
      "EventData")

  private val eventStatusTypeAdapter: JsonAdapter<EventStatusType> =
      moshi.adapter<EventStatusType>(EventStatusType::class.java, emptySet(), "eventStatus")

  private val eventTypeAdapter: JsonAdapter<EventType> =
      moshi.adapter<EventType>(EventType::class.java, emptySet(), "eventType")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "eventData")
}
