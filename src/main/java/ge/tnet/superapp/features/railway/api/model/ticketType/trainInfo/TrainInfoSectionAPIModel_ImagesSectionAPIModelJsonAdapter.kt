/*
 * Converts the images variant to and from a JSON object with "id" and "data", where data is a list
 * of image items. Reading walks the object once. It takes the two known keys by index, discards
 * anything else, and builds the value only when both fields were seen. Writing outputs the same
 * two keys in a fixed order without a kind label.
 */
package ge.tnet.superapp.features.railway.api.model.ticketType.trainInfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TrainInfoSectionAPIModel_ImagesSectionAPIModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<TrainInfoSectionAPIModel.ImagesSectionAPIModel>() {

    /**
     * Index 0 is "id" and index 1 is "data", which are the numbers matched in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "data")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The element type is built at runtime because a List class literal cannot carry its element
     * type.
     */
    private val listOfTrainInfoImageItemAPIModelAdapter: JsonAdapter<List<TrainInfoImageItemAPIModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TrainInfoImageItemAPIModel::class.java),
            emptySet(),
            "data"
        )

    override fun toString(): String = "GeneratedJsonAdapter(TrainInfoSectionAPIModel.ImagesSectionAPIModel)"

    override fun fromJson(reader: JsonReader): TrainInfoSectionAPIModel.ImagesSectionAPIModel? {
        reader.beginObject()
        var id: String? = null
        var data_: List<TrainInfoImageItemAPIModel>? = null
        while (reader.hasNext()) {
            // In {"id":"i1","extra":5,"data":[]}, the "extra" key returns -1 and its value 5 is
            // skipped whole.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A null id fails immediately, naming both the property and its JSON key.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                // An empty array is accepted here and yields an empty list. Only null or a missing
                // key fails.
                1 -> data_ =
                    listOfTrainInfoImageItemAPIModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
            }
        }
        reader.endObject()
        // Missing fields are reported only after the whole object has been consumed.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        } else if (data_ == null) {
            throw Util.missingProperty("data_", "data", reader)
        } else {
            return TrainInfoSectionAPIModel.ImagesSectionAPIModel(id, data_)
        }
    }

    /**
     * The key order is id first, then data, whatever order the input used.
     */
    override fun toJson(writer: JsonWriter, value_: TrainInfoSectionAPIModel.ImagesSectionAPIModel?) {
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
