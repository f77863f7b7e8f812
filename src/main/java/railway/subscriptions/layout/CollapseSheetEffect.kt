package railway.subscriptions.layout

import app.focus.i_2

/**
 * Passes false to the sheet state and suspends until that call returns.
 */
private suspend fun CollapseSheetEffect(
    sheetState: i_2,
) {
    sheetState.n(false)
}
