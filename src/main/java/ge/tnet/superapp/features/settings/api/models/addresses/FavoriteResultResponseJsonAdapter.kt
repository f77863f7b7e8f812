/*
 * Maps a JSON object with a boolean "result" key to and from this package's
 * FavoriteResultResponse. The reader loop matches each name against options and skips any other
 * name together with its value. If "result" repeats, the last one seen is kept. The object is
 * built only after endObject.
 */
package ge.tnet.superapp.features.settings.api.models.addresses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class FavoriteResultResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FavoriteResultResponse>() {

    private val options: Options = Options.of("result")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "result")

    /**
     * 44 is the exact length: 21 prefix characters, 22 for the type name and one parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("FavoriteResultResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): FavoriteResultResponse {
        var result: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for "result" becomes an unexpectedNull error rather than a stored
                // null.
                0 -> result = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("result", "result", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FavoriteResultResponse(result = result ?: throw missingProperty("result", "result", reader))
    }

    override fun toJson(writer: JsonWriter, value_: FavoriteResultResponse?) {
        // Null input is refused; callers that need null use the nullSafe wrapper.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("result")
        booleanAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
