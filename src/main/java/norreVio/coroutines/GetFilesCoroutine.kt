/*
 * Waits one second, then loads the vehicle files for the template id given by the mode. It stores
 * them in the UI state, sets the state to OK and records the image id of the first file marked
 * selected. On failure the error is stored in the UI state instead.
 */
package norreVio.coroutines

import ge.tnet.superapp.core.navigation.models.ModeType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.vm.ManageNorreVioScreenViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun getFilesCoroutine(model: ManageNorreVioScreenViewModel) = with(model) {
    delay(1000)
    val repository = templatesRepository
    val args = navigationArgs

    // CREATE requests files with a null id. Every other mode passes the template id from
    // the navigation args.
    val id = when(_uiState.value.mode){
        ModeType.CREATE -> {
            null
        }
        ModeType.EDIT -> args.norreVioId
        else -> args.norreVioId
    }

    // A null id, as in CREATE mode, is sent as an empty string.
    repository.getVehiclesFiles(id ?: "").onSuccess { result ->
        _uiState.update {
            // If no file is selected or the selected file has no image, selectedImageId becomes
            // null and replaces any earlier value.
            it.copy(
                vehicles = result,
                uiState = UiState.OK,
                selectedImageId = result.find { file -> file.isSelected }?.image?.id
            )
        }
    }.onFailure { error ->
        _uiState.update { it.copy(uiState = UiState.Error(error)) }
    }
    Unit
}
