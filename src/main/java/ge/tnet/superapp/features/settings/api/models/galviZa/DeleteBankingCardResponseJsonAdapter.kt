/*
 * Converts a JSON object's "result" boolean to DeleteBankingCardResponse and back. Reading tracks
 * the value in a nullable local, so an absent key can be told apart from false. Any name other
 * than "result" is skipped with its value, and the response is made only after the object closes.
 * Writing emits exactly that one key.
 */
package ge.tnet.superapp.features.settings.api.models.galviZa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class DeleteBankingCardResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteBankingCardResponse>() {

    private val options: Options = Options.of("result")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "result")

    /**
     * 47 equals the built length: 21 prefix characters, 25 for the type name and one parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("DeleteBankingCardResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): DeleteBankingCardResponse {
        var result: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> result = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("result", "result", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With no "result" key, for example {"ok":true}, this throws missingProperty.
        return DeleteBankingCardResponse(result = result ?: throw missingProperty("result", "result", reader))
    }

    override fun toJson(writer: JsonWriter, value_: DeleteBankingCardResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("result")
        booleanAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
