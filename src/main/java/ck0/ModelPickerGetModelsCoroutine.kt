/*
 * Loads the selected manufacturer's models into the picker's state: it sets Loading, fetches on
 * the dependency's dispatcher, then writes either the mapped list or the error to stateFlow.
 */
package ck0

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.state.services.presentation.modelPicker.vm.ModelPickerScreenViewModel
import ge.tnet.superapp.features.state.services.presentation.modelPicker.models.ModelsStateModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun ModelPickerScreenViewModel.ModelPickerGetModelsCoroutine() {
    stateFlow.update { it.copy(uiState = UiState.Loading) }
    val result = withContext(dependency.dispatcher) {
        queueReservationRepository.getModels(selection.selectedManufacturerId)
    }
    // Each item's id, title and isSelected are copied into a ModelsStateModel, and placeholders
    // are hidden.
    result.onSuccess { response -> stateFlow.update { it.copy(models = response.map { ModelsStateModel(it.id, it.title, it.isSelected) }, uiState = UiState.OK, showPlaceholders = false, selectedModelId = "") } }
    // Failure clears models, so no old list remains. Both outcomes reset selectedModelId to none ("").
    result.onFailure { e -> stateFlow.update { it.copy(models = emptyList(), uiState = UiState.Error(e), showPlaceholders = false, selectedModelId = "") } }
}
