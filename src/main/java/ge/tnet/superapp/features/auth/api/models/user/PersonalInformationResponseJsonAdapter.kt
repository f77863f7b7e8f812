/*
 * Maps PersonalInformationResponse to and from a JSON object whose result key must hold a non-null
 * boolean. fromJson skips every other key, rejects an explicit null through unexpectedNull and
 * rejects an absent key through missingProperty. toJson writes only result.
 */
package ge.tnet.superapp.features.auth.api.models.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class PersonalInformationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PersonalInformationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "result")

    /**
     * Capacity 49 = 21 for the prefix + 27 for PersonalInformationResponse + 1 for the closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("PersonalInformationResponse").append(')')
     }

    public override fun fromJson(reader: JsonReader): PersonalInformationResponse {
        var result: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the result key appears more than once, the last value wins.
                0 -> result = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("result",
                        "result", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} leaves result null, so construction fails here with missingProperty.
        return PersonalInformationResponse(
            result = result ?: throw missingProperty("result", "result", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PersonalInformationResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        booleanAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
