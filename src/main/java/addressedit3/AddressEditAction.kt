/*
 * Declares the closed set of address-edit events as Action subclasses, and each one passes its own
 * class name as its fixed action id, so handlers can match on the sealed type or compare ids.
 */
package addressedit3

import app.ui.action2.Action
import ge.tnet.superapp.features.settings.api.models.addresses.AddressAPIModel
import ge.tnet.superapp.features.settings.presentation.addressEdit.model.AddressField

sealed class AddressEditAction(actionId: String) : Action(actionId) {
    data class ExpandDropdownMenu(val expand: Boolean) : AddressEditAction("ExpandDropdownMenu")
    data class UpdateInputValue(val value: String, val inputType: AddressField) :
        AddressEditAction("UpdateInputValue")

    /**
     * Pairs a chosen index with the AddressField it targets, so one action type covers selection
     * in any field.
     */
    data class UpdateSelectedIndex(val index: Int, val inputType: AddressField) :
        AddressEditAction("UpdateSelectedIndex")

    data class AddressSaved(val address: AddressAPIModel) : AddressEditAction("AddressSaved")
    object AddAddress : AddressEditAction("AddAddress")
    object AddressEdit : AddressEditAction("AddressEdit")
    object Retry : AddressEditAction("Retry")
}
