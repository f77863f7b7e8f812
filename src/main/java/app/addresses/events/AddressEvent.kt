/*
 * Action events for addresses; AddressCreated carries the new address id and the launch point.
 */
package app.addresses.events

import app.ui.action2.Action
import ge.tnet.superapp.core.navigation.models.addresses.AddressesLaunchPointType

sealed class AddressEvent : Action("AddressSelected") {

    data class AddressCreated(
        val addressId: String, val launchPoint: AddressesLaunchPointType
    ) : AddressEvent()
}
