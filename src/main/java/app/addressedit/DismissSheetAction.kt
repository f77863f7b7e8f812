/*
 * Serves as the accept button's click handler and runs two steps in a fixed order: keyboard hide,
 * then the AddAddress dispatch.
 */
package app.addressedit

import androidx.compose.ui.platform.SoftwareKeyboardController
import addressedit3.AddressEditAction
import app.ui.action2.ActionDispatcher

// Hides the keyboard before submitting the address.
class DismissSheetAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val events: ActionDispatcher,
) : () -> Unit {
    override fun invoke() {
        // The controller may be null, and in that case only the dispatch runs.
        keyboardController?.hide()
        events.dispatch(AddressEditAction.AddAddress)
    }
}
