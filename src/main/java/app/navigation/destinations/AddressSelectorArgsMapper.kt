/*
 * Builds the address picker's starting state from its launch arguments, copying the launch point
 * and the selected address id across unchanged, through a companion invoke.
 */
package app.navigation.destinations

import addresspicker.AddressesPickerScreenArgs
import app.addresses.picker.AddressesPickerScreenState

internal class AddressSelectorArgsMapper private constructor() {
    companion object {
        operator fun invoke(
            args: AddressesPickerScreenArgs,
        ): AddressesPickerScreenState {
            return AddressesPickerScreenState(
                launchPoint = args.launchPoint,
                selectedAddressId = args.selectedAddressId,
            )
        }
    }
}
