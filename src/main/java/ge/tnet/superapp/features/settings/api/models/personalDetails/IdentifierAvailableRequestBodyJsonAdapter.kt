/*
 * Converts IdentifierAvailableRequestBody to and from a JSON object with one required string key,
 * "identifier". Reading walks the object's keys, keeps the identifier value and skips the other
 * keys. It fails if that value is null or absent. Writing emits the single key.
 */
package ge.tnet.superapp.features.settings.api.models.personalDetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IdentifierAvailableRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IdentifierAvailableRequestBody>() {

    /**
     * selectName returns 0 for "identifier" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identifier")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "identifier"
    )

    override fun toString(): String =
        "GeneratedJsonAdapter(IdentifierAvailableRequestBody)"

    override fun fromJson(reader: JsonReader): IdentifierAvailableRequestBody {
        var identifier: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here at once; a missing key is rejected only
                // after the object ends. If the key repeats, the last value wins.
                0 -> identifier = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("identifier", "identifier", reader)
                -1 -> {
                    // Unknown keys are consumed with their values, so {"identifier":"x","extra":1}
                    // still yields identifier "x".
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return IdentifierAvailableRequestBody(
            identifier = identifier ?: throw Util.missingProperty(
                "identifier",
                "identifier",
                reader
            )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: IdentifierAvailableRequestBody?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        stringAdapter.toJson(writer, value_.identifier)
        writer.endObject()
    }
}
