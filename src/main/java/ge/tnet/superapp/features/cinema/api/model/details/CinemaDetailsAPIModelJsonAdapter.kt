/*
 * Converts CinemaDetailsAPIModel sections by delegating to Moshi's PolymorphicJsonAdapterFactory.
 * That adapter reads the "type" field of each JSON object and picks the subclass registered for
 * that label. fromJson and toJson both pass straight through to the one adapter built at
 * construction, so subtypes are registered once per instance.
 */
package ge.tnet.superapp.features.cinema.api.model.details

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import java.lang.reflect.Type

internal class CinemaDetailsAPIModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CinemaDetailsAPIModel>() {
    /**
     * create returns a nullable adapter of unknown element type. It is non-null here because the
     * requested type equals the factory's base type, and the cast restores the element type.
     */
    @Suppress("UNCHECKED_CAST")
    private val runtimeAdapter: JsonAdapter<CinemaDetailsAPIModel> = run {
        val labels = emptyList<String>()
        val subtypes = emptyList<Type>()
        // The first subtype is registered directly through the factory's label and subtype lists.
        if (labels.contains("calendar-section")) {
            throw IllegalArgumentException("Labels must be unique.")
        }
        val labelList = ArrayList(labels)
        labelList.add("calendar-section")
        val subtypeList = ArrayList(subtypes)
        subtypeList.add(CinemaDetailsAPIModel.CalendarSection::class.java)
        // Labels are matched exactly against the "type" value; for example, {"type":"cinema",...}
        // becomes CinemaSectionAPIModel. No fallback is registered, so an unknown or missing label
        // makes parsing throw. The adapter Moshi supplies for each subclass reads that subclass's
        // own fields.
        PolymorphicJsonAdapterFactory.of(CinemaDetailsAPIModel::class.java, "type")
            .withSubtype(CinemaDetailsAPIModel.CalendarSection::class.java, "calendar-section")
            .withSubtype(CinemaDetailsAPIModel.CinemaSectionAPIModel::class.java, "cinema")
            .withSubtype(CinemaDetailsAPIModel.EmptyStateSectionAPIModel::class.java, "empty-state")
            .withSubtype(CinemaDetailsAPIModel.SessionsInformationSectionAPIModel::class.java, "sessions-information")
            .create(CinemaDetailsAPIModel::class.java, emptySet(), moshi) as JsonAdapter<CinemaDetailsAPIModel>
    }

    override fun fromJson(reader: JsonReader): CinemaDetailsAPIModel? = runtimeAdapter.fromJson(reader)

    /**
     * The polymorphic adapter writes the value's registered label under "type" before the subclass
     * fields, and it rejects any value whose class has no registered label.
     */
    override fun toJson(writer: JsonWriter, value_: CinemaDetailsAPIModel?) {
        runtimeAdapter.toJson(writer, value_)
    }
}
