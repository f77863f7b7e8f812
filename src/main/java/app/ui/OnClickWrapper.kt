/*
 * Invokes the wrapped callback; when the callback is null, invoking does nothing.
 */
package app.ui

class OnClickWrapper(private val callback: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
