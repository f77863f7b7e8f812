/*
 * Converts SectionOptionItemModel to and from a JSON object with the keys id, from, to, value and
 * colors. Child adapters for String, Int and the ThemeAPIModel list are fetched from Moshi once,
 * when the adapter is built, and reused on every call. Reading collects each field into a nullable
 * local and builds the model only after the whole object is consumed, so key order in the input
 * does not matter. Writing emits the five keys in a fixed order.
 */
package ge.tnet.superapp.features.railway.api.model.dashboard

import ge.tnet.superapp.core.api.model.theme.ThemeAPIModel
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SectionOptionItemModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SectionOptionItemModel>() {
    /**
     * The indexes here are what selectName returns, so the when branches in fromJson rely on this
     * exact order; a key not listed yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "from", "to", "value", "colors")

    /**
     * One String adapter serves id, from and to; the last argument only names the field in lookup
     * errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "value")

    private val listOfThemeAPIModelAdapter: JsonAdapter<List<ThemeAPIModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ThemeAPIModel::class.java),
            emptySet(), "colors")

    /**
     * A capacity of 44 is the exact length: 21 for the prefix with its open parenthesis, 22 for
     * the class name, 1 for the closing one.
     */
    public override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("SectionOptionItemModel").append(')') }

    public override fun fromJson(reader: JsonReader): SectionOptionItemModel {
        var id: String? = null
        var from: String? = null
        var to: String? = null
        var value: Int? = null
        var colors: List<ThemeAPIModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so its last occurrence wins.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required string fails at once with the JSON path,
                // instead of waiting for the missing-property check.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> from = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from", "from",
                        reader)
                2 -> to = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("to", "to", reader)
                3 -> value = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
                        reader)
                4 -> colors = listOfThemeAPIModelAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("colors", "colors", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any required field still null here was absent from the object, and its absence raises a
        // missing-property error naming the JSON key.
        return SectionOptionItemModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            from = from ?: throw Util.missingProperty("from", "from", reader),
            to = to ?: throw Util.missingProperty("to", "to", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader),
            colors = colors ?: throw Util.missingProperty("colors", "colors", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SectionOptionItemModel?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("from")
        stringAdapter.toJson(writer, value_.from)
        writer.name("to")
        stringAdapter.toJson(writer, value_.to)
        writer.name("value")
        intAdapter.toJson(writer, value_.value)
        writer.name("colors")
        listOfThemeAPIModelAdapter.toJson(writer, value_.colors)
        writer.endObject()
    }
}
