/*
 * Converts SectionOptionItemAPIModel to and from a JSON object with six keys: id, from, to, value,
 * deeplink and colors. Three nested adapters from the supplied Moshi do the per-value work: one
 * for String shared by four keys, one for Int, and one for a list of ThemeAPIModel. fromJson
 * collects each key into a nullable local and skips unknown keys. It constructs the model only
 * after the whole object is read, so a missing key is reported only then. toJson writes all six
 * keys in declaration order.
 */
package ge.tnet.superapp.features.railway.api.model.dashboard

import ge.tnet.superapp.core.api.model.theme.ThemeAPIModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SectionOptionItemAPIModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<SectionOptionItemAPIModel>() {
    /**
     * selectName maps id to 0 through colors to 5, and the when in fromJson depends on this exact
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "from",
        "to",
        "value",
        "deeplink",
        "colors")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * Primitive int lookup: Moshi reads value as an exact JSON integer, so a number such as 1.5
     * fails in this adapter rather than being rounded.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "value")

    /**
     * Built with Types.newParameterizedType so that Moshi resolves List<ThemeAPIModel> with its
     * element type instead of as a raw List.
     */
    private val listOfThemeAPIModelAdapter: JsonAdapter<List<ThemeAPIModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ThemeAPIModel::class.java),
        emptySet(), "colors")

    /**
     * 47 is 21 for the prefix plus 25 for the class name plus 1 for the closing paren.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("SectionOptionItemAPIModel").append(')') }

    override fun fromJson(reader: JsonReader): SectionOptionItemAPIModel {
        var id: String? = null
        var from: String? = null
        var to: String? = null
        var value: Int? = null
        var deeplink: String? = null
        var colors: List<ThemeAPIModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                }
                1 -> {
                    from = stringAdapter.fromJson(reader) ?: throw unexpectedNull("from", "from",
                        reader)
                }
                2 -> {
                    to = stringAdapter.fromJson(reader) ?: throw unexpectedNull("to", "to", reader)
                }
                3 -> {
                    // Errors for this key name the property as value__, while the JSON name is
                    // value.
                    value = intAdapter.fromJson(reader) ?: throw unexpectedNull("value__", "value",
                        reader)
                }
                4 -> {
                    deeplink = stringAdapter.fromJson(reader) ?: throw unexpectedNull("deeplink",
                        "deeplink", reader)
                }
                // An empty array is accepted and yields an empty list; only a JSON null throws.
                5 -> {
                    colors = listOfThemeAPIModelAdapter.fromJson(reader) ?:
                        throw unexpectedNull("colors", "colors", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Construction waits until after endObject. For example, an object with only id, from and
        // to fails on value, the first null in argument order.
        return SectionOptionItemAPIModel(
            id = id ?: throw missingProperty("id", "id", reader),
            from = from ?: throw missingProperty("from", "from", reader),
            to = to ?: throw missingProperty("to", "to", reader),
            value = value ?: throw missingProperty("value__", "value", reader),
            deeplink = deeplink ?: throw missingProperty("deeplink", "deeplink", reader),
            colors = colors ?: throw missingProperty("colors", "colors", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SectionOptionItemAPIModel?) {
        // Writing null requires nullSafe(); this adapter on its own throws on it.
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
        writer.name("deeplink")
        stringAdapter.toJson(writer, value_.deeplink)
        writer.name("colors")
        listOfThemeAPIModelAdapter.toJson(writer, value_.colors)
        writer.endObject()
    }
}
