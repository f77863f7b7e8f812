/*
 * Wraps a focus manager as a no-argument function that clears its focus.
 */
package orderhistory

import androidx.compose.ui.focus.FocusManager

class DismissSheetAction(
    private val sheetState: FocusManager
) : () -> Unit {
    override fun invoke() {
        sheetState.clearFocus(false)
    }
}
