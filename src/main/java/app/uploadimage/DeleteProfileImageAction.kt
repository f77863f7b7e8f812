/*
 * Click action for the delete option that navigates to the confirmation dialog screen.
 */
package app.uploadimage

import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction

class DeleteProfileImageAction(
    private val eventSink: ActionDispatcher,
    private val isProfileImage: Boolean,
) : () -> Unit {
    override fun invoke() {
        // When isProfileImage is false, the click does nothing.
        if (isProfileImage) {
            eventSink.dispatch(NavigateAction("ConfirmationDialogScreen"))
        }
    }
}
