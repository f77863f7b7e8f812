/*
 * Extends the VIN input view model with a provider fetch launched in its scope: the state is reset
 * to a loader, the tap is logged, then the repository result is written back as either the loaded
 * providers or an error state.
 */
package app.vin.providers

import androidx.lifecycle.viewModelScope
import car.vin.input.VinInputScreenState
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.car.vin.presentation.vinInput.vm.VinInputScreenViewModel
import ge.tnet.superapp.features.car.vin.ui.velroRixSection.model.DetailedProviders
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import validation.isSeventeenChars
import carvin.analytics.registerVinServiceTapped

internal fun VinInputScreenViewModel.fetchProviders() {
    viewModelScope.launch {
        // Starts from a fresh state that only shows the providers loader
        uiState.update {
            VinInputScreenState(currentVinInput = it.currentVinInput, detailedProviders = DetailedProviders.Loader)
        }
        // Analytics is optional; when it is null, logging is skipped.
        analytics?.registerVinServiceTapped()
        vinRepository.getVinProviders().onSuccess { significantVinDetails ->
            try {
                uiState.update {
                    it.copy(
                        uiState = UiState.OK,
                        displayPlaceHolders = false,
                        detailedProviders = significantVinDetails,
                        checkVinButtonEnabled = it.currentVinInput.isSeventeenChars(),
                    )
                }
            } catch (e: Exception) {
                uiState.update {
                    // An exception thrown while updating becomes an error state holding a new
                    // Throwable, so the original exception is not carried.
                    it.copy(uiState = UiState.Error(Throwable()))
                }
            }
        }.onFailure { throwable ->
            uiState.update {
                it.copy(uiState = UiState.Error(throwable))
            }
        }
    }
}
