/*
 * Fetches the city list from the repository and stores it as is, with an OK status. On failure it
 * sets an error status and keeps any cities already held.
 */
package addressedit2

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.settings.presentation.addressEdit.vm.AddressEditScreenViewModel
import kotlinx.coroutines.flow.update

internal suspend fun AddressEditScreenViewModel.getCities() {
    addressRepository.getCities()
        .onSuccess {
            uiState.update { oldState ->
                oldState.copy(
                    uiState = UiState.OK,
                    cities = it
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
