package ge.tnet.superapp.core.file.upload.api.models

import oj.k_2
import oj.p_2
import oj.u_2
import oj.y_2
import qj.c_2

/**
 * JSON adapter that reads and writes the "uuid" property of [FileUploadStartResponse].
 */
class FileUploadStartResponseJsonAdapter(moshi: y_2) : k_2<FileUploadStartResponse>() {

    /**
     * With one name, a match always gives index 0.
     */
    private val options: p_2.a_2 = p_2.a_2.a("uuid")
    private val stringAdapter: k_2<String> = moshi.c(String::class.java, emptySet(), "uuid")

    override fun toString(): String = "GeneratedJsonAdapter(FileUploadStartResponse)"

    override fun fromJson(reader: p_2): FileUploadStartResponse? {

        reader.b()
        var uuid: String? = null

        while (reader.f()) {
            // Any other name takes the -1 branch and leaves uuid unset.
            when (reader.t(options)) {
                // A present property whose value is null
                0 -> uuid = stringAdapter.fromJson(reader) ?: throw c_2.l("uuid", "uuid", reader)
                -1 -> {
                    reader.v(); reader.x()
                }
            }
        }
        reader.d()

        // A required property that never appeared
        if (uuid == null) throw c_2.g("uuid", "uuid", reader)

        // uuid cannot be null here because both throw paths above rule it out.
        return FileUploadStartResponse(uuid = uuid)
    }

    override fun toJson(writer: u_2, value: FileUploadStartResponse?) {

        // Writing null throws; nullable values need wrapping first.
        if (value == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.b()
        writer.g("uuid"); stringAdapter.toJson(writer, value.uuid)
        writer.e()
    }
}
