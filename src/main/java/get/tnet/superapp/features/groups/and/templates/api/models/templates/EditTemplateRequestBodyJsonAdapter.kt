/*
 * Serializes EditTemplateRequestBody as a four-key JSON object and rebuilds it from one. fromJson
 * reads keys in any order into nullable locals and requires only title at the end. toJson writes
 * all four keys in a fixed order. The three optional fields share one nullable String adapter.
 */
package get.tnet.superapp.features.groups.and.templates.api.models.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EditTemplateRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EditTemplateRequestBody>() {

    /**
     * Branch indexes 0 to 3 in fromJson follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "group_id", "image_id", "personal_number")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "title"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "groupId"
    )

    override fun fromJson(reader: JsonReader): EditTemplateRequestBody {
        var title: String? = null
        var groupId: String? = null
        var imageId: String? = null
        var personalNumber: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Only title rejects a JSON null; the other three fields accept it.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                // For example, {"title":"Bills","image_id":"i7"} reads as title Bills and imageId
                // i7, with groupId and personalNumber left null.
                1 -> groupId = nullableStringAdapter.fromJson(reader)
                2 -> imageId = nullableStringAdapter.fromJson(reader)
                3 -> personalNumber = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Keys outside options are skipped together with their values, whether scalars
                    // or nested objects.
                    reader.skipName(); reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The arguments are positional, so they must stay in constructor order: title, groupId,
        // imageId, personalNumber.
        return EditTemplateRequestBody(
            title ?: throw Util.missingProperty("title", "title", reader),
            groupId,
            imageId,
            personalNumber,
        )
    }

    override fun toJson(writer: JsonWriter, value_: EditTemplateRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.name("group_id")
        nullableStringAdapter.toJson(writer, value_.groupId)

        writer.name("image_id")
        nullableStringAdapter.toJson(writer, value_.imageId)

        writer.name("personal_number")
        nullableStringAdapter.toJson(writer, value_.personalNumber)

        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${EditTemplateRequestBody::class.simpleName})"
}
