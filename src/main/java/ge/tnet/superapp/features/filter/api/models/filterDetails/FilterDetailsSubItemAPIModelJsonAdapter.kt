/*
 * Converts between a JSON object and FilterDetailsSubItemAPIModel. fromJson matches up to five
 * keys by index, reads each value with a String, enum or primitive boolean adapter, and then
 * requires all five to be present. toJson writes the keys in the same order, using the JSON names
 * and not the Kotlin property names. Keys it does not know are skipped, so only these five ever
 * reach the model.
 */
package ge.tnet.superapp.features.filter.api.models.filterDetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class FilterDetailsSubItemAPIModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FilterDetailsSubItemAPIModel>() {

    /**
     * Indexes 0 to 4 follow this order in fromJson, and "is_selected" is the JSON spelling, not
     * the property name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "type", "title", "value", "is_selected",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Values for type are read by the adapter Moshi provides for FilterDetailsAPIEnum, so accepted
     * strings depend on that enum's mapping.
     */
    private val filterDetailsAPIEnumAdapter: JsonAdapter<FilterDetailsAPIEnum> = moshi.adapter(
        FilterDetailsAPIEnum::class.java, emptySet(), "type"
    )

    /**
     * The adapter is requested for the primitive boolean class, and fromJson still rejects a JSON
     * null for is_selected.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(), "isSelected",
    )

    override fun toString(): String = "GeneratedJsonAdapter(FilterDetailsSubItemAPIModel)"

    override fun fromJson(reader: JsonReader): FilterDetailsSubItemAPIModel {
        var id: String? = null
        var type: FilterDetailsAPIEnum? = null
        var title: String? = null
        var value: String? = null
        var isSelected: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> type = filterDetailsAPIEnumAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
                3 -> value = stringAdapter.fromJson(reader) ?: throw unexpectedNull("value__", "value", reader)
                // The first argument names the Kotlin property and the second the JSON key, so an
                // error message shows both isSelected and is_selected.
                4 -> isSelected = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isSelected", "is_selected", reader)
                -1 -> {
                    // Unrecognised keys are skipped, name and value, keeping the reader positioned
                    // at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field is mandatory: JSON lacking is_selected gets through the loop but fails here.
        return FilterDetailsSubItemAPIModel(
            id = id ?: throw missingProperty("id", "id", reader),
            type = type ?: throw missingProperty("type", "type", reader),
            title = title ?: throw missingProperty("title", "title", reader),
            value = value ?: throw missingProperty("value__", "value", reader),
            isSelected = isSelected ?: throw missingProperty("isSelected", "is_selected", reader),
        )
    }

    override fun toJson(writer: JsonWriter, model: FilterDetailsSubItemAPIModel?) {
        // A null model is refused because this adapter writes only non-null objects.
        if (model == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Keys are written in the same order as options.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, model.id)
        writer.name("type")
        filterDetailsAPIEnumAdapter.toJson(writer, model.type)
        writer.name("title")
        stringAdapter.toJson(writer, model.title)
        writer.name("value")
        stringAdapter.toJson(writer, model.value)
        writer.name("is_selected")
        booleanAdapter.toJson(writer, model.isSelected)
        writer.endObject()
    }
}
