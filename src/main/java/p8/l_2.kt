/*
 * Supplies a CoroutineExceptionHandler context element whose handler does nothing, so any
 * exception it receives is dropped.
 */
package p8

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** A [CoroutineExceptionHandler] that ignores the exception. */
class l_2(
    @JvmField val loader: i_2
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, throwable: Throwable) {
    }
}
