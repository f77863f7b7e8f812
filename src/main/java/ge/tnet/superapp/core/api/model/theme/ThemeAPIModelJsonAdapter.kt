/*
 * Converts ThemeAPIModel to and from a JSON object with "type" and "value" keys, passing each
 * value to an adapter taken from the Moshi instance given to the constructor. Both properties are
 * nullable, so reading never fails on a missing or null key; that property is just left null.
 */
package ge.tnet.superapp.core.api.model.theme

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ThemeAPIModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ThemeAPIModel>() {
    /**
     * The order of the names matters: selectName returns 0 for "type" and 1 for "value", and the
     * branches in fromJson depend on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

    private val nullableThemeAPITypeAdapter: JsonAdapter<ThemeAPIType?> =
        moshi.adapter(ThemeAPIType::class.java, emptySet(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): ThemeAPIModel {
        var type: ThemeAPIType? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = nullableThemeAPITypeAdapter.fromJson(reader)
                1 -> value = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped, first the name and then the value, so extra fields
                    // are ignored instead of causing a failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ThemeAPIModel(type = type, value = value)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ThemeAPIModel?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableThemeAPITypeAdapter.toJson(writer, value_.type)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ThemeAPIModel)"
}
