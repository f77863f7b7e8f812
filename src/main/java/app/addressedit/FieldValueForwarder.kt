/*
 * Turns a text-change callback into UpdateInputValue actions, pairing each new string with the
 * AddressField it belongs to and sending them to the dispatcher.
 */
package app.addressedit

import addressedit3.AddressEditAction
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.features.settings.presentation.addressEdit.model.AddressField

class FieldValueForwarder(private val events: ActionDispatcher) : (String, AddressField) -> Unit {
    /**
     * The callback takes the value first and the field second, and named arguments keep them from
     * being swapped in the action.
     */
    override fun invoke(value: String, inputType: AddressField) {
        events.dispatch(
            AddressEditAction.UpdateInputValue(
                inputType = inputType,
                value = value,
            ),
        )
    }
}
