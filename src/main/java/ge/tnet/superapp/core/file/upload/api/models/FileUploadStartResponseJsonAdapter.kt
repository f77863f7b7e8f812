/*
 * Converts FileUploadStartResponse to and from JSON with Moshi's streaming reader and writer.
 * fromJson reads one object, keeps only "uuid" and skips every other name. It throws a
 * JsonDataException when uuid is null or absent. toJson writes just that one property and refuses
 * a null value.
 */
package ge.tnet.superapp.core.file.upload.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter that reads and writes the "uuid" property of [FileUploadStartResponse].
 */
class FileUploadStartResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FileUploadStartResponse>() {

    /**
     * Index 0 of this table is uuid, which is the only branch selectName can return besides -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uuid")

    override fun toString(): String = "GeneratedJsonAdapter(FileUploadStartResponse)"

    override fun fromJson(reader: JsonReader): FileUploadStartResponse? {

        reader.beginObject()
        var uuid: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present property whose value is null
                0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                -1 -> {
                    // The name is still unread after -1, so it must be skipped before its value.
                    reader.skipName(); reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A required property that never appeared
        if (uuid == null) throw Util.missingProperty("uuid", "uuid", reader)

        return FileUploadStartResponse(uuid = uuid)
    }

    override fun toJson(writer: JsonWriter, value: FileUploadStartResponse?) {

        if (value == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("uuid"); stringAdapter.toJson(writer, value.uuid)
        writer.endObject()
    }
}
