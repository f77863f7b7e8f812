package app.semaphore

import co0.p_2
import do0.i_2

// Function reference that creates the next segment of the semaphore queue.
class SegmentFactory : i_2(
    2,
    SemaphoreConfig::class.java,
    "createSegment",
    "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
    1
), p_2<Long, SemaphoreSegment?, SemaphoreSegment> {

    /**
     * One shared instance for all callers, exposed as a static field.
     */
    companion object {
        @JvmField
        val INSTANCE = SegmentFactory()
    }

    /**
     * Every new segment starts with pointers set to 0; prev may be null.
     */
    override fun D(id: Long, prev: SemaphoreSegment?) =
        SemaphoreSegment(id, prev, 0)
}
