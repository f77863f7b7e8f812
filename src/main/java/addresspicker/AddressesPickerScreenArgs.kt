/*
 * Typed holder for the two arguments the address picker screen receives.
 */
package addresspicker

import ge.tnet.superapp.core.navigation.models.addresses.AddressesLaunchPointType

data class AddressesPickerScreenArgs(
    val launchPoint: AddressesLaunchPointType,
    val selectedAddressId: String
)
