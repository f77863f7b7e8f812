/*
 * Converts EventModel.RailwayIsReturnModel to and from JSON with the keys "EventStatus",
 * "EventType", "Timer" and "EventData". It has the same shape and rules as the FinishRailwayModel
 * adapter. Reading accepts keys in any order, skips unknown ones and requires every field except
 * Timer. Writing emits all four keys in the order of options.
 */
package ge.tnet.superapp.features.railway.common.model.seatSelection

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ge.tnet.superapp.features.railway.common.model.initializeOrder.EventTimeStampStateModel

class EventModel_RailwayIsReturnModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EventModel.RailwayIsReturnModel>() {
  override fun fromJson(reader: JsonReader): EventModel.RailwayIsReturnModel {
    var eventStatus: EventStatusType? = null
    var eventType: EventType? = null
    var timer: EventTimeStampStateModel? = null
    var eventData: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices map as 0 EventStatus, 1 EventType, 2 Timer, 3 EventData. -1 means the name is not
      // in options.
      when (reader.selectName(options)) {
        0 -> eventStatus = eventStatusTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventStatus", "EventStatus", reader)
        1 -> eventType = eventTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventType", "EventType", reader)
        // Timer is optional: if it is absent or null, timer stays null and no error is raised.
        2 -> timer = nullableEventTimeStampStateModelAdapter.fromJson(reader)
        3 -> eventData = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventData", "EventData", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each required field is checked in argument order, so the first missing one, starting with
    // EventStatus, is the one reported.
    return EventModel.RailwayIsReturnModel(
        eventStatus = eventStatus ?: throw Util.missingProperty("eventStatus", "EventStatus",
            reader),
        eventType = eventType ?: throw Util.missingProperty("eventType", "EventType", reader),
        timer = timer,
        eventData = eventData ?: throw Util.missingProperty("eventData", "EventData", reader)
    )
  }

  @Suppress("RedundantVisibilityModifier")
  public override fun toJson(writer: JsonWriter, value_: EventModel.RailwayIsReturnModel?) {
    // A null argument throws instead of producing JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("EventStatus")
    eventStatusTypeAdapter.toJson(writer, value_.eventStatus)
    writer.name("EventType")
    eventTypeAdapter.toJson(writer, value_.eventType)
    writer.name("Timer")
    // Timer is written even when null, through the nullable adapter.
    nullableEventTimeStampStateModelAdapter.toJson(writer, value_.timer)
    writer.name("EventData")
    stringAdapter.toJson(writer, value_.eventData)
    writer.endObject()
  }

  /**
   * 53 = 21 + 31 for "EventModel.RailwayIsReturnModel" + 1.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("EventModel.RailwayIsReturnModel").append(')') }

  /**
   * The position of each name here is the index that selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options
      .of("EventStatus", "EventType", "Timer", "EventData")

  private val eventStatusTypeAdapter: JsonAdapter<EventStatusType> =
      moshi.adapter<EventStatusType>(EventStatusType::class.java, emptySet(), "eventStatus")

  private val eventTypeAdapter: JsonAdapter<EventType> =
      moshi.adapter<EventType>(EventType::class.java, emptySet(), "eventType")

  private val nullableEventTimeStampStateModelAdapter:
      JsonAdapter<EventTimeStampStateModel?> =
      moshi.adapter<EventTimeStampStateModel?>(EventTimeStampStateModel::class.java, emptySet(),
          "timer")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "eventData")
}
