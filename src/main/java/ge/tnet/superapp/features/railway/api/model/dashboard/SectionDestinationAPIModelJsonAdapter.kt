/*
 * Reads and writes SectionDestinationAPIModel as a JSON object with the keys id, title and
 * is_selected. fromJson fills one nullable local per key while scanning, skipping unknown keys
 * together with their values. It constructs the model after endObject, so absent keys raise a
 * missing-property error. toJson emits the three keys in the same fixed order, using one shared
 * String adapter and a Boolean adapter.
 */
package ge.tnet.superapp.features.railway.api.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SectionDestinationAPIModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<SectionDestinationAPIModel>() {
    /**
     * Indices 0 to 2 here are the when branch numbers in fromJson; reordering one without the
     * other would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "title",
        "is_selected")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * Looked up with the primitive boolean type, which matches the non-null isSelected property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isSelected")

    /**
     * 48 is 21 prefix characters plus 26 for the class name plus 1 for the closing paren.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("SectionDestinationAPIModel").append(')') }

    override fun fromJson(reader: JsonReader): SectionDestinationAPIModel {
        var id: String? = null
        var title: String? = null
        var isSelected: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title",
                        reader)
                }
                2 -> {
                    isSelected = booleanAdapter.fromJson(reader) ?:
                        throw unexpectedNull("isSelected", "is_selected", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {"id":"a","title":"B"}, isSelected stays null and this throws for is_selected,
        // whereas an extra key such as "x":1 would simply have been skipped.
        return SectionDestinationAPIModel(
            id = id ?: throw missingProperty("id", "id", reader),
            title = title ?: throw missingProperty("title", "title", reader),
            isSelected = isSelected ?: throw missingProperty("isSelected", "is_selected", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SectionDestinationAPIModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("is_selected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.endObject()
    }
}
