/*
 * Converts a JSON object with a single boolean "result" field to and from ReserveResponse through
 * Moshi. Reading matches names against a prebuilt options table, skips unknown keys, and fails if
 * "result" is null or absent. Writing always emits exactly that one field and rejects a null
 * value.
 */
package ge.tnet.superapp.features.checkout.form.details.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReserveResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReserveResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "result")

    override fun toString(): String = "GeneratedJsonAdapter(ReserveResponse)"

    override fun fromJson(reader: JsonReader): ReserveResponse {
        var result: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "result" and -1 for any other name, so extra fields in the
            // response are ignored.
            when (reader.selectName(options)) {
                0 -> result = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
                    "result", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key leaves result null here, and that case is reported apart from an explicit
        // JSON null, which is caught above.
        return ReserveResponse(
                result = result ?: throw Util.missingProperty("result", "result", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value_: ReserveResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        booleanAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
