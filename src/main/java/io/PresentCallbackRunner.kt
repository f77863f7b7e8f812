/*
 * Wraps a nullable present callback as a function that does nothing when it is null.
 */
package io

internal class PresentCallbackRunner(
    private val callback: (() -> Unit)?
) : () -> Unit {
    override fun invoke() = callback?.invoke() ?: Unit
}
