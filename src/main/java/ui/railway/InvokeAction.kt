/*
 * Wraps a no-argument lambda in a class that is itself a () -> Unit.
 */
package ui.railway

class InvokeAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
