/*
 * Converts SubmitOrderDetailsResponse to and from a JSON object with one boolean key, "result".
 * Reading skips any other key, throws if "result" is null or absent, and otherwise wraps the
 * boolean. Writing emits exactly {"result": true} or {"result": false}.
 */
package ge.tnet.superapp.features.wowchy.api.model.response.orderDetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubmitOrderDetailsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SubmitOrderDetailsResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "result")

    /**
     * For {"result":false,"message":"x"}, "message" is skipped and the response holds false. For
     * {}, missingProperty throws after endObject.
     */
    override fun fromJson(reader: JsonReader): SubmitOrderDetailsResponse {
        var result: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Reads the value through the primitive boolean adapter, so it must be a JSON
                    // true or false.
                    result = booleanAdapter.fromJson(reader)
                    if (result == null) {
                        throw Util.unexpectedNull("result", "result", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SubmitOrderDetailsResponse(
            result = result ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    /**
     * Throws for a null response rather than writing a JSON null; use nullSafe() for that.
     */
    override fun toJson(writer: JsonWriter, value_: SubmitOrderDetailsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        booleanAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SubmitOrderDetailsResponse)"
}
