package app.auth.profileregistration

/** Clears the focus state from the screen content's coroutine. */
suspend fun profileLoadingResetEffect(
    state: app.focus.FilterState,
) {
    // Passes false to clearFocus, the same as the submit action does.
    state.clearFocus(false)
}
