/*
 * Turns a selection callback into UpdateSelectedIndex actions that carry the chosen index and its
 * AddressField; no range check is done on the index here.
 */
package app.addressedit

import addressedit3.AddressEditAction
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.features.settings.presentation.addressEdit.model.AddressField

class IndexedFieldForwarder(private val events: ActionDispatcher) : (Int, AddressField) -> Unit {
    override fun invoke(index: Int, inputType: AddressField) {
        events.dispatch(
            AddressEditAction.UpdateSelectedIndex(
                index = index,
                inputType = inputType,
            ),
        )
    }
}
