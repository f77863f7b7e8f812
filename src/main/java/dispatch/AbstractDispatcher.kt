/*
 * Serves as the base for coroutine dispatchers: it registers itself in a coroutine context under
 * the ContinuationInterceptor key, wraps each intercepted continuation in a DispatchedContinuation
 * bound to itself, and leaves the actual scheduling to the subclass's dispatch. The context
 * lookups get and minusKey accept both the plain interceptor key and polymorphic keys such as Key,
 * so a context can be queried either way. limitedParallelism wraps this dispatcher in a
 * LimitedDispatcher built on top of it.
 */
package dispatch

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.LimitedDispatcher

public abstract class AbstractDispatcher :
    AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {
    /**
     * Polymorphic key whose cast succeeds only for AbstractDispatcher instances, so context[Key]
     * yields this dispatcher, while an interceptor of another type yields null.
     */
    public companion object Key : AbstractCoroutineContextKey<ContinuationInterceptor,
            AbstractDispatcher>(
        ContinuationInterceptor,
        { it as? AbstractDispatcher })

    public abstract fun dispatch(context: CoroutineContext, block: Runnable)

    /**
     * Overridable entry point that by default forwards to [dispatch].
     */
    public open fun dispatchDefault(context: CoroutineContext, block: Runnable) {
        dispatch(context, block)
    }

    /**
     * @suppress
     */
    public final override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        when {
            key is AbstractCoroutineContextKey<*, *> -> {
                // The element is removed only when the key covers the interceptor key and its cast
                // accepts this object; a polymorphic key for some other interceptor subtype leaves
                // the context unchanged.
                if (key.isSubKey(this.key) && key.tryCast(this) != null) {
                    EmptyCoroutineContext
                } else {
                    this
                }
            }

            ContinuationInterceptor == key -> EmptyCoroutineContext
            else -> this
        }

    /**
     * @suppress
     */
    public final override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        when {
            key is AbstractCoroutineContextKey<*, *> -> {
                // For example, get(AbstractDispatcher.Key) passes the sub-key check and the cast
                // returns this dispatcher, while a key for an unrelated subtype gets null from
                // tryCast.
                if (key.isSubKey(this.key)) {
                    @Suppress("UNCHECKED_CAST")
                    key.tryCast(this) as? E
                } else {
                    null
                }
            }

            // Asking with ContinuationInterceptor itself always returns this dispatcher.
            ContinuationInterceptor == key -> {
                @Suppress("UNCHECKED_CAST")
                this as E
            }

            else -> null
        }

    /**
     * @suppress
     */
    public final override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> =
        DispatchedContinuation(this, continuation)

    /**
     * @suppress
     */
    public open fun isDispatchNeeded(): Boolean = this !is Unconfined

    /**
     * @suppress
     */
    public final override fun releaseInterceptedContinuation(continuation: Continuation<*>) {
        // The unchecked cast throws ClassCastException for any continuation that
        // interceptContinuation did not create.
        val dispatched = continuation as DispatchedContinuation<*>
        do {
            // Spin while the reusable continuation slot still holds the marker value
        } while (DispatchedContinuation.M.get(dispatched) === bo0.a_2.G)
        // Once the slot no longer holds the marker, nothing else happens unless it holds a
        // CancellableContinuationImpl.
        val cancellable =
            DispatchedContinuation.M.get(dispatched) as? CancellableContinuationImpl<*>
                ?: return
        cancellable.detachChildIfNonResuable()
    }

    /**
     * Returns a view of this dispatcher that limits the parallelism to the given [value][parallelism].
     */
    public open fun limitedParallelism(parallelism: Int): AbstractDispatcher {
        b10.c_2.g(parallelism)
        return LimitedDispatcher(this, parallelism)
    }

    /**
     * Prints the runtime class's simple name rather than AbstractDispatcher, followed by @ and the
     * result of getHexAddress().
     */
    override fun toString(): String = "${javaClass.simpleName}@${getHexAddress()}"
}
