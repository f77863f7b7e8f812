/*
 * Defines the closed set of actions for the address screen. Each subclass passes its own name as
 * the actionId, and the variants that carry data hold the id of the address they target.
 */
package app.address.action

import app.ui.action2.Action

/**
 * Sealed, so a when over AddressAction can cover every case without an else branch.
 */
sealed class AddressAction(actionId: String) : Action(actionId) {
    object PullRefresh : AddressAction("PullRefresh")
    object RefreshData : AddressAction("RefreshData")
    data class SelectAddress(val addressId: String) : AddressAction("SelectAddress")
    object FinishAddressSelection : AddressAction("FinishAddressSelection")
    data class MakeAddressFavorite(val addressId: String, val isMain: Boolean) : AddressAction("MakeAddressFavorite")
    data class EditAddress(val addressId: String) : AddressAction("EditAddress")
    data class DeleteAddress(val addressId: String) : AddressAction("DeleteAddress")
}
