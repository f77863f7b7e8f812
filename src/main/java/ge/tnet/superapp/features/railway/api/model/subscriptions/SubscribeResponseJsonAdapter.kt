/*
 * Reads and writes SubscribeResponse as a JSON object using Moshi's streaming API. fromJson
 * collects the four keys into nullable locals in any order and skips unknown ones. It builds the
 * response only if every key arrived with a non-null value. toJson emits the keys in a fixed
 * order.
 */
package ge.tnet.superapp.features.railway.api.model.subscriptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscribeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SubscribeResponse>() {
    /**
     * The indices 0 to 3 that selectName returns follow this order and must match the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "is_available", "header", "content")

    /**
     * A single String adapter decodes id, header and content.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isAvailable")

    override fun fromJson(reader: JsonReader): SubscribeResponse {
        reader.beginObject()

        var id: String? = null
        // A boxed Boolean, so that null can mean is_available has not been read yet.
        var isAvailable: Boolean? = null
        var header: String? = null
        var content: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    id = (stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader))
                }
                1 -> {
                    isAvailable = (booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAvailable", "is_available", reader))
                }
                2 -> {
                    header = (stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("header_", "header", reader))
                }
                3 -> {
                    content = (stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader))
                }
                -1 -> {
                    // selectName leaves an unmatched key unread, so skipName and skipValue both
                    // run; an extra field such as {"meta":{}} therefore does not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared fails here; for example, a reply without content throws a
        // missing-property error naming content.
        return SubscribeResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            isAvailable = isAvailable ?: throw Util.missingProperty("isAvailable", "is_available", reader),
            header = header ?: throw Util.missingProperty("header_", "header", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader),
        )
    }

    override fun toJson(writer: JsonWriter, response: SubscribeResponse?) {
        // Null input is refused; wrap this adapter with nullSafe to write JSON null.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, response.id)
        writer.name("is_available")
        booleanAdapter.toJson(writer, response.isAvailable)
        writer.name("header")
        stringAdapter.toJson(writer, response.header)
        writer.name("content")
        stringAdapter.toJson(writer, response.content)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SubscribeResponse)"
}
