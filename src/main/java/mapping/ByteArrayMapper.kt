package mapping

import options.MappingContext
import java.nio.ByteBuffer

internal class ByteArrayMapper : Mapper<ByteArray, ByteBuffer> {
    override fun map(
        value: ByteArray,
        mappingContext: MappingContext
    ): ByteBuffer {
        // Wraps without copying, so later array changes show in the buffer.
        return ByteBuffer.wrap(value)
    }
}
