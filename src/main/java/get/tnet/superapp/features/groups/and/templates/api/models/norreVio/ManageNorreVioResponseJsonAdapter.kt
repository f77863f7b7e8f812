/*
 * Converts ManageNorreVioResponse to and from JSON with Moshi's streaming reader and writer.
 * fromJson walks the object once and matches each key against a fixed name table. It stores each
 * value in a local variable and builds the response only after the object closes, so keys may
 * arrive in any order. toJson writes the same three keys in a fixed order. One String adapter,
 * taken from the Moshi instance at construction, serves every field.
 */
package get.tnet.superapp.features.groups.and.templates.api.models.norreVio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ManageNorreVioResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ManageNorreVioResponse>() {

    /**
     * selectName returns each name's position in this list, and the 0, 1 and 2 branches in
     * fromJson depend on it. Reordering the list without changing those branches would store
     * values in the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("uuid", "vehicle_number", "passport_number")

    /**
     * Shared by all three fields; when it reads a JSON null, the caller turns that into an error.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Throws instead of returning partial data. A JSON null throws at once through unexpectedNull,
     * and a key that never appears throws missingProperty after the object closes. If a key
     * repeats, the later value wins, because each branch simply overwrites its local.
     */
    override fun fromJson(reader: JsonReader): ManageNorreVioResponse {
        var id: String? = null
        var vehicleNumber: String? = null
        var passportNumber: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "uuid", reader
                )
                1 -> vehicleNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "vehicleNumber", "vehicle_number", reader
                )
                2 -> passportNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "passportNumber", "passport_number", reader
                )
            }
        }
        reader.endObject()

        return ManageNorreVioResponse(
            id = id ?: throw Util.missingProperty("id", "uuid", reader),
            vehicleNumber = vehicleNumber ?: throw Util.missingProperty(
                "vehicleNumber", "vehicle_number", reader
            ),
            passportNumber = passportNumber ?: throw Util.missingProperty(
                "passportNumber", "passport_number", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: ManageNorreVioResponse?) {
        if (value == null) {
            // Accepts only non-null values; writing a nullable response needs the nullSafe wrapper
            // named in the message.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value.id)
        writer.name("vehicle_number")
        stringAdapter.toJson(writer, value.vehicleNumber)
        writer.name("passport_number")
        stringAdapter.toJson(writer, value.passportNumber)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(ManageNorreVioResponse)"
}
