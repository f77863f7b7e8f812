/*
 * Reads and writes PersonalInformationResponse as a JSON object whose single key, result, must
 * hold a non-null boolean. fromJson skips every other key and throws if result is null or absent,
 * so a response object is only built with a real value. toJson writes just that one key.
 */
package ge.tnet.superapp.features.settings.api.models.personalDetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PersonalInformationResponseJsonAdapter(
        moshi: Moshi,
): JsonAdapter<PersonalInformationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "result",
    )

    /**
     * Looked up for the primitive boolean type, matching the non-null result property.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "result",
    )

    override fun toString(): String = "GeneratedJsonAdapter(PersonalInformationResponse)"

    override fun fromJson(reader: JsonReader): PersonalInformationResponse {
        var resultValue: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for result raises an unexpected-null error that names the property
                // and the reader's path; a repeated key overwrites the earlier value.
                0 -> resultValue = this.booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("result", "result", reader)
            }
        }
        reader.endObject()

        // resultValue is still null only when no result key was seen, and that case raises a
        // missing-property error instead of building the response.
        return PersonalInformationResponse(
                result = resultValue ?: throw Util.missingProperty("result", "result", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: PersonalInformationResponse?) {
        // A null value is rejected rather than written as JSON null.
        if (value == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("result")
        this.booleanAdapter.toJson(writer, value.result)
        writer.endObject()
    }
}
