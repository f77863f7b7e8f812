/*
 * Reads and writes a JSON object whose one known key, "result", holds a boolean, and maps it to
 * DeleteAddressResponse. fromJson keeps the value in a nullable local while walking the object and
 * builds the response only after endObject, so a missing key is caught once every name has been
 * seen. toJson writes that single key back.
 */
package ge.tnet.superapp.features.settings.api.models.addresses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class DeleteAddressResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteAddressResponse>() {

    private val options: Options = Options.of("result")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "result")

    /**
     * Capacity 43 fits exactly: 21 prefix characters, 21 for the type name and one parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("DeleteAddressResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): DeleteAddressResponse {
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
        // A body such as {} throws missingProperty here instead of defaulting to false.
        return DeleteAddressResponse(result = result ?: throw missingProperty("result", "result", reader))
    }

    override fun toJson(writer: JsonWriter, value_: DeleteAddressResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("result")
        booleanAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
