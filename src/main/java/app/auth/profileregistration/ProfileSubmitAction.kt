package app.auth.profileregistration

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

/** Releases the field's focus, clears the focus state and then hides the optional keyboard. */
class ProfileSubmitAction(
    private val controller: FocusRequester,
    private val state: FocusManager,
    private val onDone: SoftwareKeyboardController?,
) : () -> Unit {

    /**
     * The keyboard is hidden last, after release and focus clear; a null controller is skipped.
     */
    override fun invoke() {
        controller.freeFocus()
        state.clearFocus(false)
        onDone?.hide()
    }
}
