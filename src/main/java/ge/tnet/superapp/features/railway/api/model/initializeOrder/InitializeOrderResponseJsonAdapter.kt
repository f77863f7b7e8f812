/*
 * Converts InitializeOrderResponse to and from a JSON object with the keys "type" and "data",
 * passing each value to the adapter Moshi supplies for its type. fromJson reads the object in one
 * pass and builds the response only once both fields have been seen with non-null values. toJson
 * writes the same two keys back in a fixed order.
 */
package ge.tnet.superapp.features.railway.api.model.initializeOrder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class InitializeOrderResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InitializeOrderResponse>() {
    /**
     * The position of each key sets its branch number in fromJson: "type" is 0 and "data" is 1, so
     * reordering this list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data")

    private val initializeOrderAPITypeAdapter: JsonAdapter<InitializeOrderAPIType> =
        moshi.adapter(InitializeOrderAPIType::class.java, emptySet(), "type")

    private val initializeOrderDataAPIModelAdapter: JsonAdapter<InitializeOrderDataAPIModel> =
        moshi.adapter(InitializeOrderDataAPIModel::class.java, emptySet(), "data")

    override fun toString(): String =
        buildString(45) { append("GeneratedJsonAdapter(InitializeOrderResponse)") }

    override fun fromJson(reader: JsonReader): InitializeOrderResponse {
        reader.beginObject()

        var type: InitializeOrderAPIType? = null
        var data: InitializeOrderDataAPIModel? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName gives -1 for any key not in options, for example "extra"; the
                    // name and its whole value are skipped so the rest of the object can still be
                    // read.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // If a key repeats, each read overwrites the earlier value, so the last
                    // occurrence wins.
                    type = initializeOrderAPITypeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }

                1 -> {
                    data = initializeOrderDataAPIModelAdapter.fromJson(reader)
                    if (data == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
            }
        }

        // The missing-field checks run only after the whole object is consumed, so an absent key
        // is reported after every present key has been read.
        reader.endObject()

        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }

        if (data == null) {
            throw Util.missingProperty("data_", "data", reader)
        }

        return InitializeOrderResponse(
            type = type,
            data = data
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: InitializeOrderResponse?
    ) {
        // A null value is rejected outright; callers that may pass null have to wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()

        writer.name("type")
        initializeOrderAPITypeAdapter.toJson(writer, value.type)

        writer.name("data")
        initializeOrderDataAPIModelAdapter.toJson(writer, value.data)

        writer.endObject()
    }
}
