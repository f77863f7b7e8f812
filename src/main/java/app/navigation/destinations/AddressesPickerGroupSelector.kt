/*
 * Exposes the addresses picker view model's state as a read-only StateFlow through a companion
 * invoke, so callers need not reach into the model themselves.
 */
package app.navigation.destinations

import app.addresses.picker.AddressesPickerScreenState
import ge.tnet.superapp.features.settings.presentation.addresses.bottomSheet.picker.vm.AddressesPickerScreenViewModel
import kotlinx.coroutines.flow.StateFlow

internal class AddressesPickerGroupSelector private constructor() {
    companion object {
        operator fun invoke(
            model: AddressesPickerScreenViewModel,
        ): StateFlow<AddressesPickerScreenState> {
            return model.state
        }
    }
}
