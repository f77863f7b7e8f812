/*
 * Adapts a Boolean callback so that each call dispatches ExpandDropdownMenu with the same value.
 */
package app.addressedit

import addressedit3.AddressEditAction
import app.ui.action2.ActionDispatcher

class BooleanForwarder(private val events: ActionDispatcher) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        events.dispatch(AddressEditAction.ExpandDropdownMenu(value))
    }
}
