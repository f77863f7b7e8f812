/*
 * Calls the wrapped callback when invoked; a null callback makes invoke do nothing.
 */
package app.ui

class OnActionWrapper(private val callback: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
