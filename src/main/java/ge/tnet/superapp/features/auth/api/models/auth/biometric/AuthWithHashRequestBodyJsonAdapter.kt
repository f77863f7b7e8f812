/*
 * Reads and writes AuthWithHashRequestBody as a JSON object with the keys device_id and hash. Both
 * fields use one String adapter, and both are required and non-null.
 */
package ge.tnet.superapp.features.auth.api.models.auth.biometric

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthWithHashRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<AuthWithHashRequestBody>() {
    
    /**
     * Index 0 is device_id and index 1 is hash. These indexes are what selectName returns in
     * fromJson.
     */
    private val options = JsonReader.Options.of("device_id", "hash")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "deviceId",
    )

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(")
        append("AuthWithHashRequestBody")
        append(')')
    }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): AuthWithHashRequestBody {

        var deviceIdValue: String? = null
        var hashValue: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once. If a key is repeated, the last value wins.
                0 -> deviceIdValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId", "device_id", reader)
                1 -> hashValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hash", "hash", reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A key that never appeared fails here, naming both the Kotlin property and its JSON name.
        return AuthWithHashRequestBody(
            deviceIdValue ?: throw Util.missingProperty("deviceId", "device_id", reader),
            hashValue ?: throw Util.missingProperty("hash", "hash", reader)
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: AuthWithHashRequestBody?) {
        if (value == null) {
            // A null body is rejected. Callers that need null must wrap the adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device_id")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("hash")
        stringAdapter.toJson(writer, value.hash)
        writer.endObject()
    }
}
