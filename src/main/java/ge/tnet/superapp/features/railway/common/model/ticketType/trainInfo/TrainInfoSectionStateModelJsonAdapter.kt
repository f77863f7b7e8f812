/*
 * Converts train info sections to and from JSON by reading or writing a "section_type" label and
 * handing the other fields to the matching subtype's adapter. Both directions go through one
 * polymorphic adapter, built once per instance from the supplied Moshi.
 */
package ge.tnet.superapp.features.railway.common.model.ticketType.trainInfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

// Delegates to a polymorphic adapter that picks the subtype by the "section_type" label
class TrainInfoSectionStateModelJsonAdapter(moshi: Moshi) : JsonAdapter<TrainInfoSectionStateModel>() {
    /**
     * A label other than benefits, header or images makes the polymorphic adapter throw, because
     * no fallback adapter is set.
     */
    override fun fromJson(reader: JsonReader): TrainInfoSectionStateModel? = runtimeAdapter.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: TrainInfoSectionStateModel?) = runtimeAdapter.toJson(writer, value)

    /**
     * These JSON label strings are separate from the enum type field, which each subtype sets
     * itself.
     */
    private val runtimeAdapter =
        PolymorphicJsonAdapterFactory.of(
                TrainInfoSectionStateModel::class.java,
                "section_type",
            ).withSubtype(
                TrainInfoSectionStateModel.BenefitsSectionStateModel::class.java,
                "benefits",
            ).withSubtype(
                TrainInfoSectionStateModel.HeaderSectionStateModel::class.java,
                "header",
            ).withSubtype(
                TrainInfoSectionStateModel.ImagesSectionStateModel::class.java,
                "images",
            ).create(TrainInfoSectionStateModel::class.java, emptySet(), moshi) as JsonAdapter<TrainInfoSectionStateModel>
}
