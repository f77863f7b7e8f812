/*
 * Loads the saved vehicle item for the id in the navigation args. It fills the screen's inputs and
 * selected image from that item, passing the navigation mode to the input model. On failure the
 * error is stored in the UI state and the incorrect-car-data error is shown.
 */
package norreVio.coroutines

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.model.manageNorreVioInputModel
import ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.vm.ManageNorreVioScreenViewModel
import kotlinx.coroutines.flow.update

internal suspend fun getVehiclesItemCoroutine(model: ManageNorreVioScreenViewModel) = with(model) {
    val repository = templatesRepository
    val args = navigationArgs

    // The item's title fills the name input, while the vehicle, passport and personal numbers map
    // across one to one.
    repository.getVehiclesItem(args.norreVioId).onSuccess { result ->
        _uiState.update {
            // On success uiState is left unchanged. Only the input model and imageId are
            // replaced.
            it.copy(
                inputs = manageNorreVioInputModel(
                    vehicleNumber = result.vehicleNumber,
                    passportNumber = result.passportNumber,
                    personalNumber = result.personalNumber,
                    name = result.title,
                    mode = args.mode,
                ),
                selectedImageId = result.image.id,
            )
        }
    }.onFailure { error ->
        _uiState.update { it.copy(uiState = UiState.Error(error)) }
        // This runs after the Error state is stored, so the state and the separate error display
        // both reflect the same failure.
        showIncorrectCarDataError()
    }
    Unit
}
