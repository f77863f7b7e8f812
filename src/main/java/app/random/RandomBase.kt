/*
 * Draws random ints in half-open ranges [from, until) from two primitives, nextInt and nextBits,
 * that subclasses supply. The DefaultRandom companion forwards every call to one AbstractRandom
 * chosen once when the companion is initialized, and it serializes as a marker object that
 * resolves back to itself.
 */
package app.random

import app.androidversion.AndroidSdkHelper
import io.random.ThreadLocalRandomProvider
import java.io.Serializable

abstract class RandomBase {
    abstract fun nextBits(bitCount: Int): Int

    abstract fun nextInt(): Int

    open fun nextIntInRange(
        from: Int,
        until: Int,
    ): Int {
        if (until > from) {
            val range = until - from
            if (range <= 0 && range != Int.MIN_VALUE) {
                // The range does not fit into a positive Int: draw until a value falls inside it
                var value: Int
                do {
                    value = nextInt()
                } while (!(from <= value && value < until))
                return value
            }
            val offset: Int
            // A power-of-two range needs no rejection: range 8 has 28 leading zeros, so 3 bits
            // give offsets 0 to 7.
            if (((-range) and range) == range) {
                offset = nextBits(31 - Integer.numberOfLeadingZeros(range))
            } else {
                // Reject values from the incomplete last block to avoid modulo bias
                var bits: Int
                var value: Int
                do {
                    bits = nextInt() ushr 1
                    value = bits % range
                } while (range - 1 + (bits - value) < 0)
                offset = value
            }
            return from + offset
        }
        // Reached when until <= from, for example (5, 5).
        throw IllegalArgumentException("Random range is empty: [$from, $until).")
    }

    companion object DefaultRandom : RandomBase(), Serializable {
        // Thread-local based implementation unless the SDK version is known to be below 34
        private val IMPLEMENTATION: AbstractRandom =
            if (AndroidSdkHelper.SdkIntHolder.sdkInt == null || AndroidSdkHelper.SdkIntHolder.sdkInt!! >= 34) {
                ThreadLocalRandomProvider()
            } else {
                PlatformRandom()
            }

        /**
         * Deserialization goes through Serialized.readResolve, so it yields this same companion.
         */
        private fun writeReplace(): Any = Serialized

        override fun nextBits(bitCount: Int): Int = IMPLEMENTATION.nextBits(bitCount)

        override fun nextInt(): Int = IMPLEMENTATION.nextInt()

        override fun nextIntInRange(
            from: Int,
            until: Int,
        ): Int = IMPLEMENTATION.nextIntInRange(from, until)

        fun nextIntBound(bound: Int): Int = IMPLEMENTATION.getRandom().nextInt(bound)

        object Serialized : Serializable {
            private fun readResolve(): Any = DefaultRandom
        }
    }
}
