/*
 * Reads and writes any section variant through a single adapter that dispatches on a "type" key in
 * the JSON object. The three labels match the JSON names of the enum constants. Each label selects
 * one concrete variant, and that variant's own adapter then handles id and data.
 */
package ge.tnet.superapp.features.railway.api.model.ticketType.trainInfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class TrainInfoSectionAPIModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TrainInfoSectionAPIModel>() {

    // Chooses the subtype by the "type" field of the JSON object.
    private val runtimeAdapter: JsonAdapter<TrainInfoSectionAPIModel> =
        PolymorphicJsonAdapterFactory.of(
            TrainInfoSectionAPIModel::class.java, "type"
        ).withSubtype(
            TrainInfoSectionAPIModel.BenefitsSectionAPIModel::class.java,
            "benefits"
        ).withSubtype(
            TrainInfoSectionAPIModel.HeaderSectionAPIModel::class.java,
            "header"
        ).withSubtype(
            TrainInfoSectionAPIModel.ImagesSectionAPIModel::class.java,
            "images"
        ).create(TrainInfoSectionAPIModel::class.java, emptySet(), moshi) as JsonAdapter<TrainInfoSectionAPIModel>

    /**
     * A missing label, or one that is not among the three registered labels, makes the polymorphic
     * adapter throw instead of returning a section.
     */
    override fun fromJson(reader: JsonReader): TrainInfoSectionAPIModel? {
        return runtimeAdapter.fromJson(reader)
    }

    /**
     * The label for the value's runtime class is written first, followed by the variant's own
     * fields.
     */
    override fun toJson(writer: JsonWriter, trainInfoSectionAPIModel: TrainInfoSectionAPIModel?) {
        runtimeAdapter.toJson(writer, trainInfoSectionAPIModel)
    }
}
