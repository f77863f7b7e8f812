/*
 * Implements ho0.a_2 on the current thread's ThreadLocalRandom; c draws from inclusive up to until
 * exclusive.
 */
package io0

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class a_2 : ho0.a_2() {

    override fun c(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

    override fun d(): Random {
        return ThreadLocalRandom.current()
    }
}
