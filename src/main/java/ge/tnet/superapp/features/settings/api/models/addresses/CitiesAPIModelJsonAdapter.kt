/*
 * Converts CitiesAPIModel to and from JSON with Moshi, using one string adapter for both keys.
 * fromJson matches keys by their index in the options table, rejects an explicit null at once and
 * skips unknown keys. A missing key fails only after endObject, and toJson writes id then
 * display_name.
 */
package ge.tnet.superapp.features.settings.api.models.addresses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

@Suppress("DEPRECATION", "ArrayInDataClass", "RedundantVisibilityModifier", "UNUSED_PARAMETER", "ClassName", "REDUNDANT_PROJECTION", "MemberVisibilityCanBePrivate", "PrivatePropertyName")

class CitiesAPIModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CitiesAPIModel>() {
    /**
     * Index 0 is id and index 1 is display_name, matching the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "display_name")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(CitiesAPIModel)"

    override fun fromJson(reader: JsonReader): CitiesAPIModel {
        var id: String? = null
        var display_name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> display_name =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull("display_name", "display_name", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":"5"} reaches here with display_name still null and throws
        // missingProperty for display_name.
        return CitiesAPIModel(
                id = id ?: throw missingProperty("id", "id", reader),
                display_name = display_name ?: throw missingProperty("display_name", "display_name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CitiesAPIModel?) {
        // A null model is rejected rather than written, so callers needing null output must wrap
        // the adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("display_name")
        stringAdapter.toJson(writer, value_.display_name)
        writer.endObject()
    }
}
