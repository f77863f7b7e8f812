/*
 * Calls the wrapped callback when invoked, and does nothing when it is null.
 */
package app.ui

class OnDismissWrapper(private val callback: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
