/*
 * Wraps a nullable dismiss callback as a function that does nothing when it is null.
 */
package io

internal class DismissCallbackRunner(
    private val callback: (() -> Unit)?
) : () -> Unit {
    override fun invoke() = callback?.invoke() ?: Unit
}
