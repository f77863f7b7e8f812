/*
 * Converts FileUploadResponse to and from JSON with Moshi's streaming reader and writer. fromJson
 * walks the object once and matches each name against a prebuilt options table. Both properties
 * share one String adapter, and names it does not know are skipped. Both properties must appear
 * with non-null values; otherwise it throws a JsonDataException that names the property and the
 * reader path.
 */
package ge.tnet.superapp.core.file.upload.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter that reads and writes the "uuid" and "url" properties of [FileUploadResponse].
 */
class FileUploadResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FileUploadResponse>() {

    /**
     * selectName returns indexes in this order, so 0 is uuid and 1 is url in the branches below;
     * reordering the names means updating those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "url")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uuid")

    override fun toString(): String = "GeneratedJsonAdapter(FileUploadResponse)"

    override fun fromJson(reader: JsonReader): FileUploadResponse? {

        reader.beginObject()
        var uuid: String? = null
        var url: String? = null

        while (reader.hasNext()) {
            // For example, {"uuid":"a","size":3,"url":"b"} matches 0, then -1 for size, then 1,
            // and yields uuid a and url b.
            when (reader.selectName(options)) {
                // A present property whose value is null
                0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    // On -1 the name has not been consumed yet, so it is skipped before its value
                    // to keep the reader in step.
                    reader.skipName(); reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A required property that never appeared
        if (uuid == null) throw Util.missingProperty("uuid", "uuid", reader)
        if (url == null) throw Util.missingProperty("url", "url", reader)

        return FileUploadResponse(uuid = uuid, url = url)
    }

    override fun toJson(writer: JsonWriter, value: FileUploadResponse?) {

        // A null value is refused outright rather than written as JSON null.
        if (value == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("uuid"); stringAdapter.toJson(writer, value.uuid)
        writer.name("url"); stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
