package app.auth.profileregistration

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

class ProfileStateResetHandler(
    private val state: FocusManager,
) : () -> Unit {

    override fun invoke() {
        // Always moves focus down; the handler takes no input.
        state.moveFocus(FocusDirection.Down)
    }
}
