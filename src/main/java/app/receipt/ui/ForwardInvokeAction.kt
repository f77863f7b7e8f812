/*
 * Forwards each invoke straight to the wrapped callback.
 */
package app.receipt.ui

class ForwardInvokeAction(
    private val callback: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        callback.invoke()
    }
}
