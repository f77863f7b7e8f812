/*
 * Gives callers the add-address view model's state as a read-only StateFlow through a companion
 * invoke, so AddressAddModelSelector(model) is all they write.
 */
package app.navigation.destinations

import addressstate.AddressAddScreenState
import ge.tnet.superapp.features.settings.presentation.addressEdit.bottomSheet.addressAdd.vm.AddressAddScreenViewModel
import kotlinx.coroutines.flow.StateFlow

internal class AddressAddModelSelector private constructor() {
    companion object {
        operator fun invoke(
            model: AddressAddScreenViewModel,
        ): StateFlow<AddressAddScreenState> {
            return model.state
        }
    }
}
