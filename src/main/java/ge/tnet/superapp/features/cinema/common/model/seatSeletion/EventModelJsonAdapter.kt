/*
 * Maps each JSON event object to one EventModel subclass and back through a single polymorphic
 * adapter; the six labels equal the @Json names of the EventType constants.
 */
package ge.tnet.superapp.features.cinema.common.model.seatSeletion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class EventModelJsonAdapter(moshi: Moshi) : JsonAdapter<EventModel>() {
    // Picks the subtype from the "EventType" label of the JSON object.
    private val runtimeAdapter = PolymorphicJsonAdapterFactory.of(EventModel::class.java, "EventType")
        .withSubtype(EventModel.ClearModel::class.java, "clear")
        .withSubtype(EventModel.FinishReservationModel::class.java, "finishReservation")
        .withSubtype(EventModel.GetEventModel::class.java, "getEvent")
        .withSubtype(EventModel.ReservationModel::class.java, "reservation")
        .withSubtype(EventModel.TimeoutModel::class.java, "timeout")
        .withSubtype(EventModel.UnreservedModel::class.java, "unreservation")
        .create(EventModel::class.java, setOf(), moshi) as JsonAdapter<EventModel>

    override fun fromJson(reader: JsonReader): EventModel? = runtimeAdapter.fromJson(reader)

    override fun toJson(writer: JsonWriter, value_: EventModel?) = runtimeAdapter.toJson(writer, value_)
}
