/*
 * Deletes one address through the view model's repository, then writes the outcome into the view
 * model's state: a true result sets OK, pops the back stack and reloads the addresses, while a
 * failure stores its error.
 */
package addresses

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.settings.presentation.addresses.vm.AddressesScreenViewModel
import kotlinx.coroutines.flow.update
import app.ui.action2.PopBackStackAction

class DeleteAddressAction(private val viewModel: AddressesScreenViewModel, private val addressId: String) {
    suspend operator fun invoke() {
        val result = viewModel.addressRepositoryImpl.deleteAddress(addressId)
        if (result.getOrNull()?.result == true) {
            viewModel._state.update {
                it.copy(uiState = UiState.OK)
            }
            viewModel.actionDispatcher.dispatch(PopBackStackAction)
            // refresh addresses list
            viewModel.getAddresses(0L)
        }
        // A success whose result is not true leaves the state unchanged.
        result.exceptionOrNull()?.let { error ->
            viewModel._state.update {
                it.copy(uiState = UiState.Error(error))
            }
        }
    }
}
