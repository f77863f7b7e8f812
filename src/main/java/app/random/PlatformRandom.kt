/*
 * Gives each thread its own java.util.Random, created lazily on that thread's first getRandom
 * call.
 */
package app.random

import java.util.Random

class PlatformRandom : AbstractRandom() {
    private val randomHolder = RandomThreadLocal()

    override fun getRandom(): Random = randomHolder.get()

    private class RandomThreadLocal : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }
}
