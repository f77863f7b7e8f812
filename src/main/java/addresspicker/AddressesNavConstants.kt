/*
 * Holds the values used when the address picker opens without its arguments.
 */
package addresspicker

import ge.tnet.superapp.core.navigation.models.addresses.AddressesLaunchPointType

interface AddressesNavConstants {

    companion object NavArgKeys {
        val defaultLaunchPoint = AddressesLaunchPointType.CHECKOUT
        val defaultSelectedAddressId = ""
    }
}
