/*
 * Holds one fixed-length slot array of segmentSize entries, passing id, prev and pointers to its
 * base class.
 */
package app.semaphore

import dr0.v_2
import sn0.f_2
import java.util.concurrent.atomic.AtomicReferenceArray

class SemaphoreSegment(id: Long, prev: SemaphoreSegment?, pointers: Int)
    : v_2<SemaphoreSegment>(id, prev, pointers)
{
    @JvmField
    val J =
        AtomicReferenceArray<Any?>(SemaphoreConfig.segmentSize)

    override fun f(): Int = SemaphoreConfig.segmentSize

    // Marks the slot as cancelled and notifies the base segment.
    override fun g(index: Int, context: f_2) {
        // The cancelled marker is written before calling h.
        J.set(index, SemaphoreConfig.cancelledState)
        h()
    }

    override fun toString(): String =
        "SemaphoreSegment[id=$H, hashCode=${hashCode()}]"
}
