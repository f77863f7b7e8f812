/*
 * Reads and writes any EventModel by delegating to a polymorphic Moshi adapter keyed on the
 * EventType JSON field. When reading, the EventType label picks the subclass whose own adapter
 * parses the object. When writing, the value's class picks the label.
 */
package ge.tnet.superapp.features.payment.models.purchaseTicket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class EventModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EventModel>() {
  /**
   * Each label maps to one subclass; for example "unreservation" decodes as
   * RevokeReservationModel. A label not in this list fails to decode because no default value is
   * set.
   */
  private val runtimeAdapter: JsonAdapter<EventModel> = PolymorphicJsonAdapterFactory.of(EventModel::class.java, "EventType").withSubtype(EventModel.ClearModel::class.java,
      "clear").withSubtype(EventModel.FinishReservationModel::class.java, "finishReservation").withSubtype(EventModel.GetEventModel::class.java,
      "getEvent").withSubtype(EventModel.ReservationModel::class.java,
      "reservation").withSubtype(EventModel.RevokeReservationModel::class.java, "unreservation").withSubtype(EventModel.TimeoutModel::class.java,
      "timeout").withSubtype(EventModel.WrongQueueTokenModel::class.java,
      "wrongQueueToken").create(EventModel::class.java, emptySet(), moshi) as JsonAdapter<EventModel>

  /**
   * The result is nullable because the delegate may return null for a JSON null.
   */
  override fun fromJson(reader: JsonReader): EventModel? {
    return runtimeAdapter.fromJson(reader)
  }

  override fun toJson(writer: JsonWriter, value_: EventModel?) {
    runtimeAdapter.toJson(writer, value_)
  }
}
