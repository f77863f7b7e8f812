/*
 * An action that only ever sets the held MutableState to true.
 */
package app.departure

import androidx.compose.runtime.MutableState

private class SetVisibleAction(
    private val sheet: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        sheet.value = true
    }
}
