/*
 * Converts ToggleFavoriteResponse to and from a JSON object with a single boolean "result" field,
 * using a boolean adapter obtained from Moshi for the value itself. Reading skips unknown fields
 * but rejects a null or absent result.
 */
package ge.tnet.superapp.features.currency.analytics.api.models.currencies

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ToggleFavoriteResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ToggleFavoriteResponse>() {

    /**
     * selectName returns an index into this list, so 0 means "result" and -1 means any other name.
     */
    private val options = JsonReader.Options.of("result")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "result")

    override fun toString() = "GeneratedJsonAdapter(ToggleFavoriteResponse)"

    override fun fromJson(reader: JsonReader): ToggleFavoriteResponse {
        var result: Boolean? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here, and if "result" appears twice the last
                    // value wins.
                    result = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("result", "result", reader)
                }
            }
        }
        reader.endObject()

        // The missing-property check runs only after endObject, so an input such as {} is read
        // fully and then fails here.
        return ToggleFavoriteResponse(
            result = result ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ToggleFavoriteResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        booleanAdapter.toJson(writer, value.result)
        writer.endObject()
    }
}
