/*
 * Loads one address's details through the repository and writes the outcome into the view model's
 * UI state: mapped address items with an OK status, or an error status.
 */
package addressedit2

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.settings.presentation.addressEdit.vm.AddressEditScreenViewModel
import kotlinx.coroutines.flow.update

internal suspend fun AddressEditScreenViewModel.getAddressDetails(addressId: String) {
    addressRepository.getAddressDetails(addressId)
        .onSuccess {
            // update swaps the state atomically, and copy keeps every other field as it was.
            uiState.update { oldState ->
                oldState.copy(
                    uiState = UiState.OK,
                    addressItems = mapper.toUiModelList(it)
                )
            }
        }
        .onFailure { e ->
            uiState.update { oldState ->
                oldState.copy(
                    uiState = UiState.Error(e)
                )
            }
        }
}
