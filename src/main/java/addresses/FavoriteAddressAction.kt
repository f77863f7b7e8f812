/*
 * Marks an address as main through the view model's repository and mirrors the change in the
 * cached address list. On a true result, every other entry loses its main flag and the state is
 * set to OK. The back stack is then popped and a dialog route is opened that carries the favorite
 * flag. A failure stores its error instead.
 */
package addresses

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.settings.presentation.addresses.vm.AddressesScreenViewModel
import kotlinx.coroutines.flow.update
import app.ui.action2.NavigateAction
import app.ui.action2.PopBackStackAction

class FavoriteAddressAction(private val viewModel: AddressesScreenViewModel, private val addressId: String, private val favorite: Boolean) {
    suspend operator fun invoke() {
        val result = viewModel.addressRepositoryImpl.makeAddressFavorite(addressId)
        if (result.getOrNull()?.result == true) {
            viewModel._state.update {
                // toggle the chosen address and clear the main flag on all others
                val updatedAddresses = it.addresses.map { address ->
                    if (address.id == addressId)
                        // With favorite=false the chosen address becomes main, and with
                        // favorite=true it loses the flag.
                        address.copy(isMain = !favorite)
                    else address.copy(isMain = false)
                }
                it.copy(uiState = UiState.OK, addresses = updatedAddresses)
            }
            with(viewModel.actionDispatcher) {
                dispatch(PopBackStackAction)
                dispatch(NavigateAction(destination = "FavoriteAddressDialogScreen?isMain=${favorite}"))
            }
        }
        result.exceptionOrNull()?.let { error ->
            viewModel._state.update {
                it.copy(uiState = UiState.Error(error))
            }
        }
    }
}
