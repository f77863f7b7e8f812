package app.auth.profileregistration

import androidx.compose.ui.focus.FocusManager

/** Clears the focus state from the screen content's coroutine. */
suspend fun profileLoadingResetEffect(
    state: FocusManager,
) {
    // Passes false to clearFocus, the same as the submit action does.
    state.clearFocus(false)
}
