/*
 * Sends a slice of a byte array as a request body: contentLength bytes starting at offset,
 * reported with exactly that length and the given media type.
 */
package app.network.body

import okhttp3.MediaType
import okio.BufferedSink

class ByteArrayRequestBody(
    val contentType: MediaType?,
    val content: ByteArray,
    val contentLength: Int,
    val offset: Int
): RequestBody() {
    override fun contentType(): MediaType? = contentType
    override fun contentLength(): Long = contentLength.toLong()

    override fun writeTo(sink: BufferedSink) {
        sink.write(content, offset, contentLength)
    }
}
