/*
 * Suspending helper that clears the FocusManager's focus with force set to false.
 */
package railway.subscriptions.layout

import androidx.compose.ui.focus.FocusManager

internal suspend fun CollapseSheetEffect(
    sheetState: FocusManager,
) {
    sheetState.clearFocus(false)
}
