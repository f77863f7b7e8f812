package app.auth.profileregistration

/** Releases the controller, clears the focus state and then notifies the optional callback. */
class ProfileSubmitAction(
    private val controller: app.focus.OtpDefaults,
    private val state: app.focus.FilterState,
    private val onDone: app.compat.SubmitCallback?,
) : () -> Unit {

    /**
     * The callback runs last, after release and focus clear; a null callback is skipped.
     */
    override fun invoke() {
        controller.release()
        state.clearFocus(false)
        onDone?.onSubmit()
    }
}
