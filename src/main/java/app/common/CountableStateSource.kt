/*
 * Exposes a typed state stream; count is computed from it on each read.
 */
package app.common

import sq0.h_2
import sq0.s_2

interface CountableStateSource<T> {

    val count: Int
        get() = s_2.Y(stateFlow())

    fun stateFlow(): h_2<T>
}
