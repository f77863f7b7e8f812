/*
 * Wraps a nullable confirm callback as a function that does nothing when it is null.
 */
package io

internal class ConfirmCallbackRunner(
    private val callback: (() -> Unit)?
) : () -> Unit {
    override fun invoke() = callback?.invoke() ?: Unit
}
