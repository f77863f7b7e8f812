/*
 * Wraps BaseVersion's integer components, adding LATEST and EMPTY constants and a reader that
 * decodes a version from a stream.
 */
package app.proto.ext

import java.io.DataInputStream
import java.io.InputStream
import version.BaseVersion

class MetadataVersion(vararg numbers: Int) : BaseVersion(*numbers) {

    companion object {
        @JvmField
        val LATEST = MetadataVersion(1, 0, 7)

        @JvmField
        val EMPTY = MetadataVersion()

        // Stream layout: an int count followed by that many int version components.
        fun read(inputStream: InputStream): MetadataVersion {
            val dataInputStream = DataInputStream(inputStream)
            val length = dataInputStream.readInt()
            // A zero or negative count makes 1..length empty, yielding a version with no
            // components.
            val versionNumbers = (1..length).map { dataInputStream.readInt() }.toIntArray()
            return MetadataVersion(*versionNumbers)
        }
    }
}
