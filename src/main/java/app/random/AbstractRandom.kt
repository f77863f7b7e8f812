/*
 * Supplies random ints from the java.util.Random that subclasses return.
 */
package app.random

import java.util.Random

abstract class AbstractRandom : RandomBase() {
    /**
     * Keeps the top bitCount bits of one draw; the mask is all ones for positive bitCount and zero
     * for 0, so nextBits(0) returns 0.
     */
    final override fun nextBits(bitCount: Int): Int = (getRandom().nextInt().toUInt() shr (32 - bitCount)).toInt() and (-bitCount shr 31)

    final override fun nextInt(): Int = getRandom().nextInt()

    abstract fun getRandom(): Random
}
