/*
 * Wraps a no-argument callback in a function object, and invoking that object just calls the
 * callback.
 */
package app.dashboard2

private class ActionInvoker(
    private val onClick: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onClick()
    }
}
