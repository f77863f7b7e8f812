/*
 * Asks the view model's address repository for the cities and writes the result into that view
 * model's state flow. On success it sets the OK state and the city list; on failure it sets an
 * Error state that carries the exception.
 */
package app.settings.address

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.settings.presentation.addressEdit.bottomSheet.addressAdd.vm.AddressAddScreenViewModel
import kotlinx.coroutines.flow.update

internal class CitiesLoadCoroutine(val addressAddScreenViewModel: AddressAddScreenViewModel) {

    suspend operator fun invoke() {
        val result =
            addressAddScreenViewModel.addressRepository.getCities()
        if (result.isSuccess) {
            addressAddScreenViewModel.state.update {
                it.copy(
                    uiState = UiState.OK,
                    cities = result.getOrThrow()
                )
            }
        }
        // This check runs whether or not the success branch ran, but after a success
        // exceptionOrNull is null, so nothing more changes.
        result.exceptionOrNull()?.let { error ->
            addressAddScreenViewModel.state.update {
                it.copy(uiState = UiState.Error(error))
            }
        }
    }
}
