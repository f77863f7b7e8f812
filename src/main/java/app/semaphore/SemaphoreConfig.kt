/*
 * Shared constants for semaphore segments: maxSpinCycles and segmentSize, built from property
 * names with 100 and 16, and four state markers.
 */
package app.semaphore

object SemaphoreConfig {
    @JvmField
    val maxSpinCycles = gb.b_2.y(
        "kotlinx.coroutines.semaphore.maxSpinCycles",
        100, 0, 0, 12
    )
    @JvmField
    val permitState = l8.j_2(5, "PERMIT")
    @JvmField
    val takenState = l8.j_2(5, "TAKEN")
    @JvmField
    val brokenState = l8.j_2(5, "BROKEN")
    @JvmField
    val cancelledState = l8.j_2(5, "CANCELLED")
    @JvmField
    val segmentSize = gb.b_2.y(
        "kotlinx.coroutines.semaphore.segmentSize",
        16, 0, 0, 12
    )
}
