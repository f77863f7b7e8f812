/*
 * Implements a two-state suspend lambda over a CoroutineScope. It builds a v8.i_2 from the
 * request, the loader's i field, the options, the extras and whether a bitmap is present, then
 * calls that object's c method with the request. invoke creates a fresh copy and starts it with
 * Unit. invokeSuspend returns the chain's result directly, or COROUTINE_SUSPENDED followed later
 * by the value delivered on resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // coroutine internals of the standard library

package p8

import a9.h_2
import android.graphics.Bitmap
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/** Runs the request through a v8.i_2 chain and returns its result. */
@DebugMetadata(
    className = "coil.RealImageLoader\$executeMain\$result\$1",
    sourceFile = "RealImageLoader.kt",
    lineNumbers = [187],
    methodName = "invokeSuspend"
)
class k_2(
    @JvmField val request: h_2,
    @JvmField val loader: i_2,
    @JvmField val options: b9.h_2,
    @JvmField val extras: b_2,
    @JvmField val bitmap: Bitmap?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * Holds 0 before the first run and 1 once the chain call has started; any other value means
     * resume was called without invoke.
     */
    @JvmField var label = 0

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as k_2).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(output: Result<Any?>): Any? {
        return when (label) {
            0 -> {
                output.throwOnFailure()
                val transformations: v8.i_2 = v8.i_2(
                    request, loader.i, 0, request, options,
                    extras, bitmap != null
                )
                // The label is set before c runs, so a resume after suspension lands in branch 1.
                label = 1
                val chainResult = transformations.c(request, this)
                if (chainResult === CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                chainResult
            }
            1 -> {
                // Rethrows a failure passed in on resume; otherwise the resumed value becomes the
                // result.
                output.throwOnFailure()
                output.value
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The receiver value is ignored; only the captured fields and the completion are carried
        // into the new instance.
        return k_2(request, loader, options, extras, bitmap, completion as Continuation<Any?>)
    }

}
