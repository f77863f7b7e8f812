/*
 * Callable wrapper that forwards each invocation to the given click callback.
 */
package app.counter.ui

class OnClickAction(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
