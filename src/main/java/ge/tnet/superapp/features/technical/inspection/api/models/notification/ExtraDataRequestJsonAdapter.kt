/*
 * Reads and writes ExtraDataRequest as a one-key JSON object, skipping any other key on input and
 * requiring vehicle_number to be present and non-null.
 */
package ge.tnet.superapp.features.technical.inspection.api.models.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ExtraDataRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExtraDataRequest>() {
    /**
     * Index 0 is the only match fromJson handles; any other name comes back as -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "vehicle_number"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "vehicleNumber"
    )

    override fun toString(): String =
        buildString(38) { append("GeneratedJsonAdapter(ExtraDataRequest)") }

    override fun fromJson(
        reader: JsonReader
    ): ExtraDataRequest {
        var vehicleNumber: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws rather than leaving the local null, so null and
                    // absent keys give different errors.
                    vehicleNumber = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("vehicleNumber", "vehicle_number", reader)
                }
            }
        }
        reader.endObject()
        // If vehicle_number never appeared, as with input {}, the local is still null and
        // missingProperty is thrown.
        return ExtraDataRequest(
            vehicleNumber = vehicleNumber
                ?: throw Util.missingProperty("vehicleNumber", "vehicle_number", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ExtraDataRequest?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Written under the JSON name, so the output reads back through fromJson.
        writer.name("vehicle_number")
        stringAdapter.toJson(writer, value.vehicleNumber)
        writer.endObject()
    }
}
