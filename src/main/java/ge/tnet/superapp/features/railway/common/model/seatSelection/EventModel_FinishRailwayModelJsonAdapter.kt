/*
 * Converts EventModel.FinishRailwayModel to and from a JSON object with the keys "EventStatus",
 * "EventType", "Timer" and "EventData". Reading collects each field into a local nullable
 * variable, skips unknown keys, then builds the model once the object is closed, so fields may
 * arrive in any order. Three fields are required. Timer alone may be absent or null. Writing
 * always emits the four keys in the fixed order of options.
 */
package ge.tnet.superapp.features.railway.common.model.seatSelection

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ge.tnet.superapp.features.railway.common.model.initializeOrder.EventTimeStampStateModel

class EventModel_FinishRailwayModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EventModel.FinishRailwayModel>() {
    override fun fromJson(reader: JsonReader): EventModel.FinishRailwayModel {
        var eventStatus: EventStatusType? = null
        var eventType: EventType? = null
        var timer: EventTimeStampStateModel? = null
        var eventData: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The index follows the order in options: 0 EventStatus, 1 EventType, 2 Timer, 3
            // EventData, and -1 for any other key. If a key is repeated, the last value wins.
            when (reader.selectName(options)) {
                0 -> eventStatus = eventStatusTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventStatus", "EventStatus", reader)
                1 -> eventType = eventTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventType", "EventType", reader)
                // Unlike the other fields, a JSON null here is kept rather than rejected.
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
        // The checks run in constructor-argument order. With both EventStatus and EventData
        // missing, the error names EventStatus, because it is checked first.
        return EventModel.FinishRailwayModel(
            eventStatus = eventStatus ?: throw Util.missingProperty("eventStatus", "EventStatus",
                reader),
            eventType = eventType ?: throw Util.missingProperty("eventType", "EventType", reader),
            timer = timer,
            eventData = eventData ?: throw Util.missingProperty("eventData", "EventData", reader)
        )
    }

    /**
     * A null value is rejected rather than written as JSON null, so callers that need nulls must
     * use a nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: EventModel.FinishRailwayModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("EventStatus")
        eventStatusTypeAdapter.toJson(writer, value_.eventStatus)
        writer.name("EventType")
        eventTypeAdapter.toJson(writer, value_.eventType)
        // A null timer is passed as-is to its nullable adapter.
        writer.name("Timer")
        nullableEventTimeStampStateModelAdapter.toJson(writer, value_.timer)
        writer.name("EventData")
        stringAdapter.toJson(writer, value_.eventData)
        writer.endObject()
    }

    /**
     * 51 = 21 for "GeneratedJsonAdapter(" + 29 for "EventModel.FinishRailwayModel" + 1 for ")".
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("EventModel.FinishRailwayModel").append(')') }

    private val options: JsonReader.Options = JsonReader.Options.of("EventStatus", "EventType",
            "Timer", "EventData")

    private val eventStatusTypeAdapter: JsonAdapter<EventStatusType> =
        moshi.adapter<EventStatusType>(EventStatusType::class.java, emptySet(), "eventStatus")

    private val eventTypeAdapter: JsonAdapter<EventType> =
        moshi.adapter<EventType>(EventType::class.java, emptySet(), "eventType")

    private val nullableEventTimeStampStateModelAdapter:
            JsonAdapter<EventTimeStampStateModel?> =
        moshi.adapter<EventTimeStampStateModel?>(EventTimeStampStateModel::class.java, emptySet(),
            "timer")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "eventData")
}
