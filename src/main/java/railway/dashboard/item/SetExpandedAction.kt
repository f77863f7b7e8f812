/*
 * The screen's background tap runs this to clear focus, forcing it even when the focused element
 * would keep it.
 */
package railway.dashboard.item

import androidx.compose.ui.focus.FocusManager

class SetExpandedAction(private val expandedState: FocusManager) : () -> Unit {
    override fun invoke() = expandedState.clearFocus(true)
}
