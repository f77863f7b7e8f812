/*
 * Converts IdentifierAvailableRequestBody to and from a JSON object with one string field named
 * identifier, and hands the string value itself to Moshi's String adapter. Reading accepts the key
 * at any position and skips unknown keys. It requires the value to be a non-null string present at
 * least once.
 */
package ge.tnet.superapp.features.auth.api.models.register.identifieravailable.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IdentifierAvailableRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IdentifierAvailableRequestBody>() {
    /**
     * Pre-encoded key list: selectName returns 0 for identifier and -1 for any other key, which is
     * what the when branches below match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identifier")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "identifier")

    override fun fromJson(reader: JsonReader): IdentifierAvailableRequestBody {
        var identifier: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    identifier = this.stringAdapter.fromJson(reader)
                    // An explicit JSON null, as in {"identifier": null}, fails here instead of
                    // reaching the non-null constructor parameter.
                    if (identifier == null) {
                        throw Util.unexpectedNull("identifier", "identifier", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key keeps its last value, and an object without the key, such as {}, throws a
        // missing-property error.
        return IdentifierAvailableRequestBody(identifier ?: throw Util.missingProperty("identifier",
            "identifier", reader))
    }

    override fun toJson(writer: JsonWriter, value: IdentifierAvailableRequestBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        this.stringAdapter.toJson(writer, value.identifier)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(IdentifierAvailableRequestBody)"
}
