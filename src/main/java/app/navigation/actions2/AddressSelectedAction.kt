/*
 * Carries a chosen address and its launch point as one action with the id "AddressSelected".
 */
package app.navigation.actions2

import app.ui.action2.Action
import ge.tnet.superapp.core.navigation.models.addresses.AddressesLaunchPointType
import ge.tnet.superapp.core.navigation.models.settings.AddressModel

sealed class AddressSelectedAction : Action("AddressSelected") {
    data class AddressSelected(
        val address: AddressModel,
        val launchPoint: AddressesLaunchPointType
    ) : AddressSelectedAction() {
        /**
         * Sets the launch point to CHECKOUT when only an address is given.
         */
        constructor(address: AddressModel) : this(address, AddressesLaunchPointType.CHECKOUT)
    }
}
