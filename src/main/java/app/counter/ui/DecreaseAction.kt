/*
 * Click handler that reports a DECREASE change to its callback.
 */
package app.counter.ui

import app.state.ChangeDirection

class DecreaseAction(
    private val onChange: (ChangeDirection) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onChange(ChangeDirection.DECREASE)
    }
}
