package app.departure

import app.focus.FilterState

/**
 * Callback that only ever shows the sheet; it never hides it.
 */
private class SetVisibleAction(
    private val sheet: FilterState,
) : () -> Unit {
    override fun invoke() = sheet.setVisible(true)
}
