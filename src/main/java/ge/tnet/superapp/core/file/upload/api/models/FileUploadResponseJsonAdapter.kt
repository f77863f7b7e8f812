package ge.tnet.superapp.core.file.upload.api.models

import oj.k_2
import oj.p_2
import oj.u_2
import oj.y_2
import qj.c_2

/**
 * JSON adapter that reads and writes the "uuid" and "url" properties of [FileUploadResponse].
 */
class FileUploadResponseJsonAdapter(moshi: y_2) : k_2<FileUploadResponse>() {

    /**
     * The order sets the indexes matched below: 0 is uuid and 1 is url.
     */
    private val options: p_2.a_2 = p_2.a_2.a("uuid", "url")
    /**
     * A single String adapter serves both properties.
     */
    private val stringAdapter: k_2<String> = moshi.c(String::class.java, emptySet(), "uuid")

    override fun toString(): String = "GeneratedJsonAdapter(FileUploadResponse)"

    override fun fromJson(reader: p_2): FileUploadResponse? {

        reader.b()
        var uuid: String? = null
        var url: String? = null

        while (reader.f()) {
            // Names outside options take the -1 branch, which sets neither property.
            when (reader.t(options)) {
                // A present property whose value is null
                0 -> uuid = stringAdapter.fromJson(reader) ?: throw c_2.l("uuid", "uuid", reader)
                1 -> url = stringAdapter.fromJson(reader) ?: throw c_2.l("url", "url", reader)
                -1 -> {
                    reader.v(); reader.x()
                }
            }
        }
        reader.d()

        // A required property that never appeared
        if (uuid == null) throw c_2.g("uuid", "uuid", reader)
        if (url == null) throw c_2.g("url", "url", reader)

        // Reached only with both values non-null, since each check above throws.
        return FileUploadResponse(uuid = uuid, url = url)
    }

    override fun toJson(writer: u_2, value: FileUploadResponse?) {

        // A null value is refused rather than written.
        if (value == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.b()
        writer.g("uuid"); stringAdapter.toJson(writer, value.uuid)
        writer.g("url"); stringAdapter.toJson(writer, value.url)
        writer.e()
    }
}
