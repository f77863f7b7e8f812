/*
 * Holds the locals of a suspended call into i_2.e, so that the call can resume where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // coroutine internals of the standard library

package p8

import a9.h_2
import a9.o_2
import android.graphics.Bitmap
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

/** State of a suspended executeMain call; resuming calls back into [i_2]. */
@DebugMetadata(
    className = "coil.RealImageLoader",
    sourceFile = "RealImageLoader.kt",
    lineNumbers = [162, 174, 178],
    methodName = "executeMain"
)
class j_2(
    @JvmField val imageLoader: i_2,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * These slots keep locals across suspension points; they start null here, and the suspending
     * code fills them.
     */
    @JvmField var loader: i_2? = null
    @JvmField var sizeResolver: o_2? = null
    @JvmField var request: h_2? = null
    @JvmField var result: b_2? = null
    @JvmField var cachedBitmap: Bitmap? = null
    @JvmField var resultValue: Any? = null
    @JvmField var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keeps the raw outcome, which may wrap a failure, for i_2.e to read.
        this.resultValue = result.value
        // Setting the sign bit flags a resume, the usual way a suspend function tells a reused
        // continuation from a fresh call.
        this.label = label or Int.MIN_VALUE
        return i_2.e(imageLoader, null, 0, this)
    }

}
