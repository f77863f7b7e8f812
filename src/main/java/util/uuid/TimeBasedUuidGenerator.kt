package util.uuid

import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Time-Based UUID Generator (v7)
 * Generates a UUID version 7 based on the current timestamp.
 * Uses a lock to ensure that generation is thread-safe.
 */
object TimeBasedUuidGenerator {

    /**
     * The lock guards lastTimestamp and sequenceBytes together; both are read and written only
     * inside withLock in nextUuid.
     */
    val lock = ReentrantLock()
    var lastTimestamp: Long = -1L
    val sequenceBytes = ByteArray(10) // 10 random bytes filling the bits that follow the timestamp.
    val random = SecureRandom()

    /**
     * Generates a new UUID v7.
     * @return A new time-based and random UUID.
     */
    fun nextUuid(): UUID {
        // Get the current time in milliseconds
        val timestamp = System.currentTimeMillis()

        lock.withLock {
            // Within the same millisecond, the 10 bytes act as one big-endian 80-bit counter plus
            // 1, so each UUID differs from the previous one; for example, the last two bytes 00 FF
            // become 01 00.
            if (timestamp == lastTimestamp) {
                // If the timestamp is the same as the last one, increment the random sequence to prevent collisions.
                var carry = 1
                for (i in sequenceBytes.indices.reversed()) {
                    if (carry != 0) {
                        val newValue = sequenceBytes[i] + 1
                        // The carry is decided from the old byte before it is overwritten: only
                        // 0xFF (-1) wraps to 0 and carries on.
                        carry = if (sequenceBytes[i] == (-1).toByte()) 1 else 0
                        sequenceBytes[i] = newValue.toByte()
                    }
                }
                // If the carry is still 1, it means the random bytes have overflowed.
                if (carry == 1) {
                    // All 10 bytes were 0xFF, so no further value exists for this millisecond.
                    throw IllegalStateException("overflow on same millisecond")
                }
            } else {
                // If it's a new millisecond, update the timestamp and generate fresh randomness.
                lastTimestamp = timestamp
                random.nextBytes(sequenceBytes)
            }

            // Build the 64 most significant bits of the UUID.
            // The first 48 bits are the timestamp.
            var upperLong = timestamp shl 16
            // The next 16 bits come from the first two random bytes;
            // their upper 4 bits are replaced by the version below.
            val buff0 = (sequenceBytes[0].toInt() and 0xff shl 8) + (sequenceBytes[1].toInt() and 0xff)
            // The timestamp, shifted left by 16, fills the top 48 bits; buff0 fills bits 0 to 15.
            upperLong = upperLong or buff0.toLong()

            // Set the version to 7 by overwriting the 4 bits of the version field.
            upperLong = (upperLong and 0xf000.toLong().inv()) or 0x7000L

            // Build the 64 least significant bits.
            var lowerLong = (readUnsignedInt(sequenceBytes, 2) shl 32) + (readUnsignedInt(sequenceBytes, 6) shl 32 ushr 32)

            // Set the variant to RFC 4122 by overwriting the 2 most significant bits.
            lowerLong = (lowerLong shl 2 ushr 2) or Long.MIN_VALUE

            return UUID(upperLong, lowerLong)
        }
    }

    /**
     * Reads a 32-bit integer from a byte array and casts it to a Long.
     */
    fun readUnsignedInt(bs: ByteArray, i: Int): Long {
        // Bytes i to i+3 are read big-endian, so i may be at most 6 for the 10-byte array.
        return ((bs[i].toInt() shl 24) + (bs[i + 1].toInt() and 0xff shl 16) + (bs[i + 2].toInt() and 0xff shl 8) + (bs[i + 3].toInt() and 0xff)).toLong()
    }
}
