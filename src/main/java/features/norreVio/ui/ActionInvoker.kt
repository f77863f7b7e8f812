/*
 * Wraps a plain callback in a function object that just calls it.
 */
package features.norreVio.ui

class ActionInvoker(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
