/*
 * Converts the header variant to and from a JSON object with "id" and "data", where data is a
 * single nested header item object. Fields may arrive in any order, and unknown keys such as the
 * kind label are skipped. Both fields must be present and non-null, or reading throws. Writing
 * puts id before data.
 */
package ge.tnet.superapp.features.railway.api.model.ticketType.trainInfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrainInfoSectionAPIModel_HeaderSectionAPIModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<TrainInfoSectionAPIModel.HeaderSectionAPIModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "data")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val trainInfoHeaderItemAPIModelAdapter: JsonAdapter<TrainInfoHeaderItemAPIModel> =
        moshi.adapter(TrainInfoHeaderItemAPIModel::class.java, emptySet(), "data")

    override fun toString(): String = "GeneratedJsonAdapter(TrainInfoSectionAPIModel.HeaderSectionAPIModel)"

    override fun fromJson(reader: JsonReader): TrainInfoSectionAPIModel.HeaderSectionAPIModel? {
        // Both fields start as null so that, after the loop, a field that stayed null is known to
        // have been absent from the JSON.
        reader.beginObject()
        var id: String? = null
        var data_: TrainInfoHeaderItemAPIModel? = null
        while (reader.hasNext()) {
            // The reader's "type" key falls into the -1 branch, because it is not among the
            // options.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                // Data is read by the nested item's own adapter, so any failure inside the header
                // item propagates from here.
                1 -> data_ =
                    trainInfoHeaderItemAPIModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
            }
        }
        reader.endObject()
        // For {"id":"h1"}, the loop sets only id, so this chain throws for the missing data.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        } else if (data_ == null) {
            throw Util.missingProperty("data_", "data", reader)
        } else {
            return TrainInfoSectionAPIModel.HeaderSectionAPIModel(id, data_)
        }
    }

    /**
     * A null value throws before any output, so a nullable field must use nullSafe() on this
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value_: TrainInfoSectionAPIModel.HeaderSectionAPIModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("data")
        trainInfoHeaderItemAPIModelAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
