/*
 * Looks up a VIN for the CalneNia view model and writes the outcome into its uiState flow. It
 * shows Loading, then runs repository.checkVinCode on the configured dispatcher with the VIN
 * currently held in state. On success it fills the request id, car-detail summary and provider
 * list; on failure it records an error. The stored requestId and selectedProviderId are what
 * initiatePurchase later sends to checkout.
 */
package car.vin.summary

import app.core.errors.GenericException
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.car.vin.presentation.calneNia.vm.CalneNiaScreenViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import cardetails.CarDetailsComponentStateModel
import cardetails.CarVinDetailsSummarySectionStateModel
import vin.DetailsListFactory

suspend fun CalneNiaScreenViewModel.checkVinCode() {

    // Clearing hasNoInternetConnection here drops a flag left over from a previous failed attempt.
    uiState.update { state ->
        state.copy(
            uiState = UiState.Loading,
            hasNoInternetConnection = false
        )
    }

    // On success the first provider is preselected. With no providers, both selectedProviderId and
    // selectedProviderPrice become empty strings.
    withContext(configProvider.dispatcher) {
        repository.checkVinCode(
            vinCode = uiState.value.vinCode,
        )
    }
        .onSuccess { result ->
            uiState.update { state ->
                state.copy(
                    uiState = UiState.OK,
                    requestId = result.id,
                    carDetails = CarVinDetailsSummarySectionStateModel(
                        vinCode = result.vinCode,
                        carDetails = DetailsListFactory.create(
                            details = result.carDetails.map { detail ->
                                CarDetailsComponentStateModel(
                                    type = detail.type,
                                    value = detail.value
                                )
                            }
                        )
                    ),
                    vinProviders = result.details,
                    selectedProviderId = result.details.firstOrNull()?.provider?.id ?: "",
                    selectedProviderPrice = result.details.firstOrNull()?.provider?.price ?: ""
                )
            }
        }
        .onFailure { error ->
            val hasNoInternetConnection = error is GenericException

            uiState.update { state ->
                state.copy(
                    uiState = when {
                        // A GenericException is treated as lost connectivity: the screen returns
                        // to OK with the flag set rather than showing Error.
                        hasNoInternetConnection -> UiState.OK
                        else -> UiState.Error(error)
                    },
                    hasNoInternetConnection = hasNoInternetConnection
                )
            }
        }
}
