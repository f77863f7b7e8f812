/*
 * Reads and writes TemplateItemAdditionalDataModel as a JSON object with title and description,
 * both required strings. One shared String adapter handles both fields. Reading skips unknown keys
 * and fails when either key is absent or its value is null.
 */
package get.tnet.superapp.features.groups.and.templates.api.models.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TemplateItemAdditionalDataModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TemplateItemAdditionalDataModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "description"
    )

    /**
     * Both title and description are read and written through this one adapter, because both are
     * plain strings with no qualifier annotations.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "title"
    )

    override fun fromJson(reader: JsonReader): TemplateItemAdditionalDataModel {
        var title: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "description", "description",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key becomes an exception here rather than a null in the model, so the
        // constructor never receives null for either field.
        return TemplateItemAdditionalDataModel(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TemplateItemAdditionalDataModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    /**
     * 53 is the exact length of the text: a 21-character prefix, the 31-character class name and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(")
        append("TemplateItemAdditionalDataModel")
        append(')')
    }
}
