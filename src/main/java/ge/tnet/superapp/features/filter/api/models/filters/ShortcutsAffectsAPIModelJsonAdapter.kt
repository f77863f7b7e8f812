/*
 * Converts between ShortcutsAffectsAPIModel and a JSON object whose keys field and value are both
 * required. fromJson reads the keys in any order into locals, skipping unknown ones, throws as
 * soon as either holds null, and throws after the object ends if either never appeared. field is
 * parsed by the adapter Moshi resolves for ItemsFieldAPIType. toJson writes field and then value.
 */
package ge.tnet.superapp.features.filter.api.models.filters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShortcutsAffectsAPIModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ShortcutsAffectsAPIModel>() {
    private val options = JsonReader.Options.of("field", "value")
    private val itemsFieldAPITypeAdapter= moshi.adapter<ItemsFieldAPIType>(ItemsFieldAPIType::class.java, emptySet(), "field")
    private val stringAdapter= moshi.adapter<String>(String::class.java, emptySet(), "value")

    override fun toString(): String {
        // 46 is the exact result length: a 21-character prefix, the 24-character class name and
        // the closing parenthesis.
        return buildString(46) {
            append("GeneratedJsonAdapter(")
            append("ShortcutsAffectsAPIModel")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ShortcutsAffectsAPIModel {
        var field: ItemsFieldAPIType? = null
        var value__: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here is rejected immediately rather than waiting for the
                    // missing-property check after the object ends.
                    field = itemsFieldAPITypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("field_", "field", reader)
                }
                1 -> value__ = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("value__", "value", reader)
            }
        }
        reader.endObject()
        // A key that was absent leaves its local null, which is reported as a missing property
        // naming both the Kotlin and JSON names.
        return ShortcutsAffectsAPIModel(
            field = field ?: throw Util.missingProperty("field_", "field", reader),
            value = value__ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ShortcutsAffectsAPIModel?,
    ) {
        // A null model is refused rather than written as JSON null; wrapping the adapter with
        // nullSafe() adds that handling.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("field")
        itemsFieldAPITypeAdapter.toJson(writer, value_.field)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
