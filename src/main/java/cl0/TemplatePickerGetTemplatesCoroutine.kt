/*
 * Loads vehicle templates into the picker's uiState flow: it sets Loading, fetches off the
 * caller's dispatcher, then stores either the mapped templates or the error.
 */
package cl0

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.state.services.presentation.templatePicker.vm.TemplatePickerScreenViewModel
import kotlinx.coroutines.Dispatchers
import ge.tnet.superapp.features.state.services.presentation.templatePicker.models.TemplateStateModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun TemplatePickerScreenViewModel.TemplatePickerGetTemplatesCoroutine() {
    uiState.update { it.copy(uiState = ge.tnet.superapp.core.ui.models.UiState.Loading) }

    // Uses the template repository's dispatcher when that repository is present and Dispatchers.IO
    // when it is null; the fetch itself always goes through queueReservationRepository.
    val result = withContext(templateRepository?.dispatcher ?: Dispatchers.IO) {
        queueReservationRepository.getVehicleTemplates()
    }

    result.onSuccess { response -> uiState.update { it.copy(uiState = ge.tnet.superapp.core.ui.models.UiState.OK, showPlaceholders = false, templates = response.map { TemplateStateModel(it.id, it.passportNumber, it.title, it.type, it.vehicleNumber, it.imageModel) }) } }
    // Failure empties the template list so no old entries remain.
    result.onFailure { throwable -> uiState.update { it.copy(uiState = ge.tnet.superapp.core.ui.models.UiState.Error(throwable), showPlaceholders = false, templates = emptyList()) } }
}
