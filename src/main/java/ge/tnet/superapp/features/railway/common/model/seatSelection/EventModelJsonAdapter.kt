/*
 * Reads and writes EventModel by looking up the "EventType" label in each JSON object and handing
 * the work to the adapter registered for that subtype. The four labels are the same strings as the
 * EventType enum's JSON names. Any other label makes the factory-built adapter throw, because no
 * default subtype is set.
 */
package ge.tnet.superapp.features.railway.common.model.seatSelection

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class EventModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EventModel>() {

    /**
     * runtimeAdapter is declared below this method but is already set, because property
     * initializers run during construction, before any call.
     */
    override fun fromJson(reader: JsonReader): EventModel? {
        return runtimeAdapter.fromJson(reader)
    }

    override fun toJson(writer: JsonWriter, value: EventModel?) {
        runtimeAdapter.toJson(writer, value)
    }

    // Picks the subtype by the "EventType" label in the JSON.
    private val runtimeAdapter = PolymorphicJsonAdapterFactory.of(EventModel::class.java, "EventType")
        .withSubtype(EventModel.ClearModel::class.java, "clear")
        .withSubtype(EventModel.FinishRailwayModel::class.java, "finishRailway")
        .withSubtype(EventModel.RailwayIsReturnModel::class.java, "railwayIsReturn")
        .withSubtype(EventModel.TimeoutModel::class.java, "timeout")
        .create(EventModel::class.java, emptySet(), moshi) as JsonAdapter<EventModel>
}
