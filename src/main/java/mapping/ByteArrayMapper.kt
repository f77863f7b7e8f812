/*
 * Exposes a byte array as a ByteBuffer without copying, so the buffer and the array share content.
 */
package mapping

import coil.request.Options
import java.nio.ByteBuffer

internal class ByteArrayMapper : Mapper<ByteArray, ByteBuffer> {
    override fun map(
        value: ByteArray,
        options: Options
    ): ByteBuffer {
        return ByteBuffer.wrap(value)
    }
}
