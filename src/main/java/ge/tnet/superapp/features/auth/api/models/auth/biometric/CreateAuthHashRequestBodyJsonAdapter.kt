/*
 * Reads and writes CreateAuthHashRequestBody as a JSON object with the single required key
 * device_id. Unknown keys are skipped while reading, and a null or missing device_id fails.
 */
package ge.tnet.superapp.features.auth.api.models.auth.biometric

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateAuthHashRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<CreateAuthHashRequestBody>() {
    
    /**
     * Index 0 is the only match. selectName returns -1 for any other key.
     */
    private val options = JsonReader.Options.of("device_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "deviceId",
    )

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(")
        append("CreateAuthHashRequestBody")
        append(')')
    }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): CreateAuthHashRequestBody {

        var deviceIdValue: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here, while a missing key fails only after the whole object
                // has been read.
                0 -> deviceIdValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId", "device_id", reader)
                -1 -> {
                    reader.skipName()
                    // Both the name and the value of an unknown key are skipped, keeping the
                    // reader in step.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Throws with both names when device_id never appeared.
        return CreateAuthHashRequestBody(
            deviceIdValue ?: throw Util.missingProperty("deviceId", "device_id", reader)
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: CreateAuthHashRequestBody?) {
        // Null values are rejected unless the adapter is wrapped with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device_id")
        stringAdapter.toJson(writer, value.deviceId)
        writer.endObject()
    }
}
