/*
 * Moves focus through FocusManager to the next focusable element below the current one.
 */
package app.passwordcreation

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

class ScrollToFieldAction(private val listState: FocusManager) {

    operator fun invoke() {
        listState.moveFocus(FocusDirection.Down)
    }
}
