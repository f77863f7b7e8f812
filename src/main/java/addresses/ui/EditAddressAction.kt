/*
 * Row-click callback for an address: rather than navigating itself, it dispatches
 * AddressAction.SelectAddress with the address id.
 */
package addresses.ui

import app.address.action.AddressAction
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.features.settings.api.models.addresses.AddressAPIModel

class EditAddressAction(
    private val navigator: ActionDispatcher,
    private val address: AddressAPIModel,
) : () -> Unit {
    override fun invoke() {
        navigator.dispatch(AddressAction.SelectAddress(address.id))
    }
}
