package app.ui.components

import androidx.compose.runtime.MutableIntState

class CycleIndexAction(
    private val state: MutableIntState,
    private val items: Array<Any>,
) : () -> Unit {
    // Moves to the next item, wrapping around to the first one.
    override fun invoke() {
        // With 3 items, index 2 becomes (2 + 1) % 3 = 0. An empty array throws
        // ArithmeticException.
        state.intValue = (state.intValue + 1) % items.size
    }
}
