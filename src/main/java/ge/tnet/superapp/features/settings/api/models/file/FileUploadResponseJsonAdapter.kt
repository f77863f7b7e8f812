/*
 * Reads and writes FileUploadResponse as a JSON object with uuid and url strings. fromJson
 * collects each known key into a nullable local, then constructs the model only after endObject,
 * so both keys must have appeared. toJson emits uuid, then url. One string adapter, obtained from
 * the supplied Moshi, serves both properties.
 */
package ge.tnet.superapp.features.settings.api.models.file

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// Code Generated using moshi Json Generator
internal class FileUploadResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FileUploadResponse>() {
    /**
     * selectName indices follow this order: uuid is 0 and url is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "url")

    /**
     * Shared by both fields because they have the same type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uuid")

    @Suppress("NULLABLE_EXTENSION_OPERATOR", "UNCHECKED_CAST")
    public override fun fromJson(reader: JsonReader): FileUploadResponse {
        var uuid: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names give -1 and are skipped together with their values, so extra fields in
            // the body do not break parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A uuid that is present but null is an error, reported separately from a
                    // missing one.
                    uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                }

                1 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                }
            }
        }
        reader.endObject()
        // For example, {"uuid":"a"} arrives here with url still null and throws a missing-property
        // error for url.
        return FileUploadResponse(
            uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: FileUploadResponse?) {
        // Null models are refused; wrap with nullSafe to allow them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${FileUploadResponse::class.simpleName})"
}
