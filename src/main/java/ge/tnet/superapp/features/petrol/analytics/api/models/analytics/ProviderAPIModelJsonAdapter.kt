/*
 * Converts ProviderAPIModel to and from a two-key JSON object, with one string adapter shared by
 * both fields. fromJson reads id and key in any order and skips other keys. It rejects an explicit
 * null when the value is read and a missing key once the object closes. toJson always writes both
 * keys.
 */
package ge.tnet.superapp.features.petrol.analytics.api.models.analytics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class ProviderAPIModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProviderAPIModel>() {
    /**
     * selectName returns 0 for id and 1 for key, matching the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "key")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "id"
    )

    override fun fromJson(reader: JsonReader): ProviderAPIModel {
        reader.beginObject()

        var id: String? = null
        var key: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                }

                -1 -> {
                    // Any other key is skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // If both keys are absent, the error names only id, since its check runs first.
        return ProviderAPIModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            key = key ?: throw Util.missingProperty("key", "key", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProviderAPIModel?) {
        // A null model is rejected; wrap the adapter with nullSafe() to accept it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.endObject()
    }

    /**
     * Capacity 38: the 21-character prefix, the 16-character class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ProviderAPIModel").append(')')
    }
}
