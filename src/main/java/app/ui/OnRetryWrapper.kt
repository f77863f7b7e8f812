/*
 * Runs the wrapped callback on invoke; a null callback makes this a no-op.
 */
package app.ui

class OnRetryWrapper(private val callback: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
