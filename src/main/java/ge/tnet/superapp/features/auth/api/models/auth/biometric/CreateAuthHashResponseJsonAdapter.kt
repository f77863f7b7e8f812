/*
 * Reads and writes CreateAuthHashResponse as a JSON object with the single required key hash.
 * Unknown keys in the response are skipped, and a null or absent hash fails.
 */
package ge.tnet.superapp.features.auth.api.models.auth.biometric

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateAuthHashResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CreateAuthHashResponse>() {
    
    /**
     * selectName returns 0 for hash and -1 for any other key.
     */
    private val options = JsonReader.Options.of("hash")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "hash",
    )

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("CreateAuthHashResponse")
        append(')')
    }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): CreateAuthHashResponse {

        var hashValue: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null hash fails at once. A repeated key keeps the last value.
                0 -> hashValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hash", "hash", reader)
                -1 -> {
                    reader.skipName()
                    // Extra response fields are skipped together with their values.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Fails when the object had no hash key at all.
        return CreateAuthHashResponse(
            hashValue ?: throw Util.missingProperty("hash", "hash", reader)
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: CreateAuthHashResponse?) {
        // Null values are rejected unless the adapter is wrapped with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hash")
        stringAdapter.toJson(writer, value.hash)
        writer.endObject()
    }
}
