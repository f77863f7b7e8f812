/*
 * Defines a request body that reports a media type and a byte length and writes itself to an Okio
 * sink, where the default length of -1 means unknown. The factory encodes a whole string into a
 * ByteArrayRequestBody covering the full array from offset 0.
 */
package app.network.body

import java.nio.charset.Charset
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.internal.checkOffsetAndCount
import okio.BufferedSink

abstract class RequestBody {
    abstract fun contentType() : MediaType?
    open fun contentLength(): Long = -1

    abstract fun writeTo(sink: BufferedSink);
    
    companion object {
        fun create(string: String, contentType: MediaType?) : ByteArrayRequestBody {
            var newContentType = contentType

            // UTF-8 is used when no type is given or the type names no charset, and in that second
            // case the type is rewritten to declare it, so text/plain becomes text/plain;
            // charset=utf-8.
            var charset: Charset = Charsets.UTF_8
            if (contentType != null) {
                val parsed: Charset? = contentType.charset(null)
                if (parsed == null) {
                    newContentType = "$contentType; charset=utf-8".toMediaTypeOrNull()
                } else {
                    charset = parsed
                }
            }

            val content = string.toByteArray(charset)
            val length = content.size
            // With offset 0 and a count equal to the array size, this range check is met for any
            // string, including an empty one.
            checkOffsetAndCount(content.size.toLong(), 0, length.toLong())
            return ByteArrayRequestBody(
                newContentType,
                content,
                length,
                0
            )
        }
    }
}
