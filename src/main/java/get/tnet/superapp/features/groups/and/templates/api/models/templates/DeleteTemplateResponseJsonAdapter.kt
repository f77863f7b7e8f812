/*
 * Maps DeleteTemplateResponse to and from a JSON object with a single required result key. It
 * skips any other keys when reading and writes only result.
 */
package get.tnet.superapp.features.groups.and.templates.api.models.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeleteTemplateResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeleteTemplateResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("result")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "result")

    override fun fromJson(reader: JsonReader): DeleteTemplateResponse {
        // Stays null until a result key is read, which lets the end of fromJson tell a missing key
        // apart.
        var result: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If several result keys appear, the last one wins.
                0 -> result = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("result", "result", reader)
                -1 -> {
                    reader.skipName(); reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"ok":true} skips ok, leaves result null and throws missingProperty here.
        return DeleteTemplateResponse(
            result = result ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeleteTemplateResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        booleanAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    /**
     * Produces GeneratedJsonAdapter(DeleteTemplateResponse).
     */
    override fun toString(): String =
        "GeneratedJsonAdapter(${DeleteTemplateResponse::class.simpleName})"
}
