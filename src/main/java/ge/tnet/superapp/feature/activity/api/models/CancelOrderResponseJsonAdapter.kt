/*
 * Converts CancelOrderResponse to and from a JSON object with one "result" key using Moshi's
 * streaming reader and writer. The Options table matches key names to indexes, and the boolean
 * adapter converts the value.
 */
package ge.tnet.superapp.feature.activity.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CancelOrderResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CancelOrderResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "result")

    override fun toString(): String = "GeneratedJsonAdapter(CancelOrderResponse)"

    override fun fromJson(reader: JsonReader): CancelOrderResponse {
        var result: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for result throws unexpectedNull rather than leaving
                    // the field unset.
                    result = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
                }

                -1 -> {
                    // Keys other than result are skipped with their values, so extra fields in the
                    // payload are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A response with no result key at all fails here with missingProperty, after the whole
        // object has been consumed.
        return CancelOrderResponse(result ?: throw Util.missingProperty("result", "result", reader))
    }

    override fun toJson(
        writer: JsonWriter,
        response: CancelOrderResponse?,
    ) {
        // Null is rejected because this adapter only writes non-null values; nullSafe wraps it to
        // allow them.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        booleanAdapter.toJson(writer, response.result)
        writer.endObject()
    }
}
