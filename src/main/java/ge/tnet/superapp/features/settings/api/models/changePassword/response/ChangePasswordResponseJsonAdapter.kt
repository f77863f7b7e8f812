/*
 * Converts between JSON objects and ChangePasswordResponse. fromJson walks the object's names,
 * matches each against a prebuilt options table and stores the match in a nullable local, building
 * the model only after the object closes; toJson writes the one property back. The boolean adapter
 * comes from the Moshi instance passed to the constructor.
 */
package ge.tnet.superapp.features.settings.api.models.changePassword.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// Code Generated using moshi Json Generator
internal class ChangePasswordResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChangePasswordResponse>() {
    /**
     * The position in this list is the index selectName returns, so "result" is branch 0;
     * reordering names changes which branch handles each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "result")

    @Suppress("NULLABLE_EXTENSION_OPERATOR", "UNCHECKED_CAST")
    public override fun fromJson(reader: JsonReader): ChangePasswordResponse {
        var result: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options, so unknown keys and their values
            // are skipped rather than rejected.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for result throws here rather than being treated as
                    // absent.
                    result = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "result",
                        "result",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // If the result key never appears, the local stays null and a missing-property error is
        // thrown; if the key repeats, the last value wins.
        return ChangePasswordResponse(
            result = result ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ChangePasswordResponse?) {
        // Null models are refused, so callers that need to write null must wrap this adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("result")
        booleanAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${ChangePasswordResponse::class.simpleName})"
}
