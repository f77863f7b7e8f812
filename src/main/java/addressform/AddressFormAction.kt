package addressform

import app.ui.action2.Action
import ge.tnet.superapp.core.navigation.models.addresses.AddressesLaunchPointType

/** Actions of the address form; "add shipping address" carries the launch point that opened it. */
sealed class AddressFormAction(id: String) : Action(id) {
    data class AddShippingClicked(val launchPoint: AddressesLaunchPointType) : AddressFormAction("AddShippingClicked")
}
