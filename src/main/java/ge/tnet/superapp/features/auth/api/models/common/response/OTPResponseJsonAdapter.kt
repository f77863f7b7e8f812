/*
 * Parses and writes OTPResponse as a JSON object with one required integer key, retry_in. fromJson
 * scans every key, keeps the value whose key matches options index 0 and ignores all others. A
 * null value or a missing key both throw, so a successful read always carries an integer. toJson
 * emits that same single key.
 */
package ge.tnet.superapp.features.auth.api.models.common.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "UNCHECKED_CAST", "NullableProblems")
class OTPResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OTPResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "retry_in",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "retry_in",
    )

    override fun toString(): String = "GeneratedJsonAdapter(OTPResponse)"

    override fun fromJson(reader: JsonReader): OTPResponse {
        // The nullable local separates "not seen yet" from any integer, including 0.
        var retry_in: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    retry_in = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "retry_in",
                            "retry_in",
                            reader,
                        )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"retry_in":30,"x":1} gives OTPResponse(30), while {} throws
        // missingProperty.
        return OTPResponse(
            retry_in = retry_in ?: throw Util.missingProperty("retry_in", "retry_in", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: OTPResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("retry_in")
        intAdapter.toJson(writer, value.retry_in)
        writer.endObject()
    }
}
