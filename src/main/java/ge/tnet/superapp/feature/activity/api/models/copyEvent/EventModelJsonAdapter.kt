/*
 * Reads and writes any EventModel through a Moshi polymorphic adapter, which inspects the
 * "EventType" label and hands the whole object to the matching subtype's adapter.
 */
package ge.tnet.superapp.feature.activity.api.models.copyEvent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

internal class EventModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EventModel>() {
    // Picks the concrete subtype by the "EventType" label.
    private val runtimeAdapter: JsonAdapter<EventModel> =
        PolymorphicJsonAdapterFactory
            .of(EventModel::class.java, "EventType")
            .withSubtype(EventModel.CopyModel::class.java, "copy")
            .create(EventModel::class.java, emptySet<Annotation>(), moshi) as JsonAdapter<EventModel>

    /**
     * Only the label "copy" is registered and no default is set, so any other label makes the read
     * throw a JsonDataException.
     */
    override fun fromJson(reader: JsonReader): EventModel? =
        runtimeAdapter.fromJson(reader)

    override fun toJson(
        writer: JsonWriter,
        value: EventModel?,
    ) {
        runtimeAdapter.toJson(writer, value)
    }
}
