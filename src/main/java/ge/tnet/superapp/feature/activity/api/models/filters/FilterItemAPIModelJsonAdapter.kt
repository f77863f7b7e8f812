/*
 * Converts between JSON objects and FilterItemAPIModel values through Moshi. fromJson reads the
 * object's keys once and sends each known key, by its index in options, to one of four delegate
 * adapters. The values are held in locals until the object closes; then it rejects any required
 * key that never appeared and builds the model. toJson writes all eight keys back in a fixed order
 * using the same delegates.
 */
package ge.tnet.superapp.feature.activity.api.models.filters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FilterItemAPIModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FilterItemAPIModel>() {

    /**
     * selectName returns a key's position in this list, so is_selected is 6. The branches in
     * fromJson must stay aligned with this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "field", "formatting", "validation", "value", "is_selected", "indicator_color")

    /**
     * Shared by id, formatting, value and indicator_color, each of which may be absent or null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by title and field. A JSON null passed to it comes back as null, which fromJson turns
     * into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(), "validation")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isSelected")

    override fun fromJson(reader: JsonReader): FilterItemAPIModel {
        // Each key goes into a nullable local, so a key that never appeared can be detected after
        // the loop. A repeated key overwrites its earlier value.
        var id: String? = null
        var title: String? = null
        var field_: String? = null
        var formatting: String? = null
        var validation: List<String>? = null
        var value_: String? = null
        var isSelected: Boolean? = null
        var indicatorColor: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    // An explicit null for a required key fails here. The error names both the
                    // Kotlin property and the JSON key, for example field_ and field.
                    if (title == null)
                        throw Util.unexpectedNull("title", "title", reader)
                }
                2 -> {
                    field_ = stringAdapter.fromJson(reader)
                    if (field_ == null)
                        throw Util.unexpectedNull("field_", "field", reader)
                }
                3 -> formatting = nullableStringAdapter.fromJson(reader)
                4 -> {
                    validation = listOfStringAdapter.fromJson(reader)
                    if (validation == null)
                        throw Util.unexpectedNull("validation", "validation", reader)
                }
                5 -> value_ = nullableStringAdapter.fromJson(reader)
                6 -> isSelected = nullableBooleanAdapter.fromJson(reader)
                7 -> indicatorColor = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // These checks run only after endObject, so required keys may arrive in any order. If
        // several are missing, title is reported before field and validation.
        if (title == null)
            throw Util.missingProperty("title", "title", reader)
        if (field_ == null)
            throw Util.missingProperty("field_", "field", reader)
        if (validation == null)
            throw Util.missingProperty("validation", "validation", reader)

        return FilterItemAPIModel(
            id = id,
            title = title,
            field = field_,
            formatting = formatting,
            validation = validation,
            value = value_,
            isSelected = isSelected,
            indicatorColor = indicatorColor
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: FilterItemAPIModel?
    ) {
        // Only a non-null model can be written here; writing a null needs a nullSafe wrapper.
        if (value == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Every key is named even when its value is null. Whether those null pairs reach the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("field")
        stringAdapter.toJson(writer, value.field)
        writer.name("formatting")
        nullableStringAdapter.toJson(writer, value.formatting)
        writer.name("validation")
        listOfStringAdapter.toJson(writer, value.validation)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value.value)
        writer.name("is_selected")
        nullableBooleanAdapter.toJson(writer, value.isSelected)
        writer.name("indicator_color")
        nullableStringAdapter.toJson(writer, value.indicatorColor)
        writer.endObject()
    }

    /**
     * Identifies which model this adapter handles when the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(FilterItemAPIModel)"
    }
}
