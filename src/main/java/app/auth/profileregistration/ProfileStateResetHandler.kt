package app.auth.profileregistration

class ProfileStateResetHandler(
    private val state: app.focus.FilterState,
) : () -> Unit {

    override fun invoke() {
        // Always passes the fixed value 6; the handler takes no input.
        state.moveFocus(6)
    }
}
