/*
 * Click handler that reports an INCREASE change to its callback.
 */
package app.counter.ui

import app.state.ChangeDirection

class IncreaseAction(
    private val onChange: (ChangeDirection) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onChange(ChangeDirection.INCREASE)
    }
}
