/*
 * Sends a pre-filled okio Buffer as the request body. Only the content type is taken from the
 * delegate, and the buffer's size is reported as the length.
 */
package app.analytics.util

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink

class ProgressRequestBody(
    delegate: RequestBody,
    val source: Buffer
) : RequestBody() {

    val delegate: RequestBody = delegate

    override fun contentType(): MediaType? = delegate.contentType()

    override fun contentLength(): Long = source.size

    override fun writeTo(sink: BufferedSink) {
        // Writing a snapshot leaves source unconsumed, so the body can be written again on retry.
        sink.write(source.snapshot())
    }
}
