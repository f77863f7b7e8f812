package app.passwordcreation

import app.focus.i_2

/**
 * Takes no input. Every call passes the constant 6 to listState.i.
 */
class ScrollToFieldAction(private val listState: i_2) {

    operator fun invoke() {
        listState.i(6)
    }
}
