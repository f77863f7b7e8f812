/*
 * Reads and writes CreateTemplateRequest as a three-key JSON object. fromJson gathers each key
 * into a nullable local and enforces the non-null fields only when building the result. toJson
 * writes title, group_id and request_id in that order. Both required fields share stringAdapter,
 * while group_id goes through nullableStringAdapter.
 */
package get.tnet.superapp.features.groups.and.templates.api.models.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateTemplateRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateTemplateRequest>() {

    /**
     * The order must match branches 0, 1 and 2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "group_id", "request_id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "groupId")

    override fun fromJson(reader: JsonReader): CreateTemplateRequest {
        var title: String? = null
        var groupId: String? = null
        var requestId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key present with a JSON null fails here via unexpectedNull, which is
                    // distinct from a key that never appears.
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }
                1 -> {
                    groupId = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId", "request_id", reader)
                }
                -1 -> {
                    // Unknown keys are skipped, so {"title":"Rent","x":1,"request_id":"r1"} yields
                    // title Rent, groupId null and requestId r1.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required keys absent from the object throw missingProperty, while a missing group_id
        // simply stays null.
        return CreateTemplateRequest(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            groupId = groupId,
            requestId = requestId ?: throw Util.missingProperty("requestId", "request_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreateTemplateRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.name("group_id")
        // A null groupId is written through nullValue, so whether the key appears depends on the
        // writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.groupId)

        writer.name("request_id")
        stringAdapter.toJson(writer, value_.requestId)
        writer.endObject()
    }

    override fun toString(): String ="GeneratedJsonAdapter(${CreateTemplateRequest::class.simpleName.toString()})"
}
