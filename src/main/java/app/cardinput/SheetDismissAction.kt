package app.cardinput

import androidx.compose.ui.focus.FocusManager

/** Clears focus (forced) and then runs [onSheetDismissed]. */
internal class SheetDismissAction(
    private val sheetState: FocusManager,
    private val onSheetDismissed: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        // Forced, so focus drops even if the focused field would refuse.
        sheetState.clearFocus(true)
        onSheetDismissed()
    }
}
