/*
 * Converts FindUserRequestBody to and from a JSON object with the single string member
 * "identifier". fromJson walks the object's members, keeps the last "identifier" value, ignores
 * any other member, and builds the body only after the object closes. toJson writes that one
 * member through the same string adapter and rejects a null body.
 */
package ge.tnet.superapp.features.auth.api.models.auth.finduser.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// Code Gen by Moshi
class FindUserRequestBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<FindUserRequestBody>() {

    /**
     * selectName returns this list's position for a known name: 0 means "identifier", and any
     * other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identifier")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "identifier")

    override fun fromJson(reader: JsonReader): FindUserRequestBody {
        var identifier: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // An unknown member is dropped whole, including a nested object or array
                    // value.
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null fails here at once instead of counting as absent; a repeated key
                    // overwrites the earlier value.
                    identifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier", "identifier", reader)
                }
            }
        }
        reader.endObject()
        // An object without "identifier", such as {}, reaches this point with null and fails as a
        // missing property.
        return FindUserRequestBody(
            identifier = identifier ?: throw Util.missingProperty("identifier", "identifier", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FindUserRequestBody?) {
        if (value == null) {
            // Callers that must write a null body wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        stringAdapter.toJson(writer, value.identifier)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(FindUserRequestBody)") }
}
