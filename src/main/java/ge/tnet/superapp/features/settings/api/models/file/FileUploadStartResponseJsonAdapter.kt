/*
 * Maps a JSON object holding a uuid string to FileUploadStartResponse and back. fromJson scans
 * every name, keeps the uuid value, skips all other pairs, and builds the model once the object
 * closes. toJson writes only the uuid key.
 */
package ge.tnet.superapp.features.settings.api.models.file

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// Code Generated using moshi Json Generator
internal class FileUploadStartResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FileUploadStartResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("uuid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uuid")

    @Suppress("NULLABLE_EXTENSION_OPERATOR", "UNCHECKED_CAST")
    public override fun fromJson(reader: JsonReader): FileUploadStartResponse {
        var uuid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 covers any name other than uuid, and both skipName and skipValue must run to move
            // past the whole pair.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null value throws instead of leaving uuid unset.
                    uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                }
            }
        }
        reader.endObject()
        // An empty object {} throws a missing-property error; with repeated uuid keys, the last
        // one is kept.
        return FileUploadStartResponse(
            uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: FileUploadStartResponse?) {
        // Null models are refused; wrap with nullSafe to allow them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${FileUploadStartResponse::class.simpleName})"
}
