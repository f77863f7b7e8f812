/*
 * Converts the benefits variant to and from a JSON object that holds "id" and "data", where data
 * is a list of image items. Reading collects both fields in any order and skips other keys. It
 * then checks that both were present before building the value. Writing emits id and then data.
 * The kind label is left to the enclosing polymorphic adapter.
 */
package ge.tnet.superapp.features.railway.api.model.ticketType.trainInfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TrainInfoSectionAPIModel_BenefitsSectionAPIModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<TrainInfoSectionAPIModel.BenefitsSectionAPIModel>() {

    /**
     * The option indexes 0 and 1 are the branch keys that the when block in fromJson matches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "data")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val listOfTrainInfoImageItemAPIModelAdapter: JsonAdapter<List<TrainInfoImageItemAPIModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TrainInfoImageItemAPIModel::class.java),
            emptySet(),
            "data"
        )

    override fun toString(): String = "GeneratedJsonAdapter(TrainInfoSectionAPIModel.BenefitsSectionAPIModel)"

    override fun fromJson(reader: JsonReader): TrainInfoSectionAPIModel.BenefitsSectionAPIModel? {
        reader.beginObject()
        var id: String? = null
        var data_: List<TrainInfoImageItemAPIModel>? = null
        while (reader.hasNext()) {
            // For {"type":"benefits","id":"b1","data":[]}, the "type" key gives -1 and is skipped
            // together with its value, "id" gives 0 and "data" gives 1.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null fails at once. If a key appears twice, the last value read
                // wins.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> data_ =
                    listOfTrainInfoImageItemAPIModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
            }
        }
        reader.endObject()
        // Presence is checked only after the object is closed, and id is checked first, so an
        // object missing both fields reports id.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        } else if (data_ == null) {
            throw Util.missingProperty("data_", "data", reader)
        } else {
            return TrainInfoSectionAPIModel.BenefitsSectionAPIModel(
                id, data_
            )
        }
    }

    /**
     * The output has no kind label, so an object written by this adapter alone cannot be read back
     * through the polymorphic adapter.
     */
    override fun toJson(writer: JsonWriter, value_: TrainInfoSectionAPIModel.BenefitsSectionAPIModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("data")
        listOfTrainInfoImageItemAPIModelAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
