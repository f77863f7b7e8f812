/*
 * Reads and writes ResultResponse as a JSON object whose only meaningful key is result, which must
 * be a non-null boolean. fromJson skips all other keys, throws on a null result and throws again
 * if the key never appeared. toJson writes the single key.
 */
package ge.tnet.superapp.features.settings.api.models.personalDetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResultResponseJsonAdapter(
        moshi: Moshi,
): JsonAdapter<ResultResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "result",
    )

    /**
     * Looked up for the primitive boolean type, because result is a non-null property.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "result",
    )

    override fun toString(): String = "GeneratedJsonAdapter(ResultResponse)"

    override fun fromJson(reader: JsonReader): ResultResponse {
        var resultValue: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null here fails immediately with the property name and the
                // reader path; a duplicate key keeps the last value read.
                0 -> resultValue = this.booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("result", "result", reader)
            }
        }
        reader.endObject()

        // Absence of the key leaves resultValue null, which raises a missing-property error.
        return ResultResponse(
                result = resultValue ?: throw Util.missingProperty("result", "result", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ResultResponse?) {
        // A null value cannot be written; the nullSafe wrapper named in the message is needed for
        // that.
        if (value == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("result")
        this.booleanAdapter.toJson(writer, value.result)
        writer.endObject()
    }
}
