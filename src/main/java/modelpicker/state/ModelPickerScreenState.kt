/*
 * Screen state for picking a model, whose defaults describe the initial loading frame with
 * placeholders shown.
 */
package modelpicker.state

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.state.services.presentation.modelPicker.models.ModelsStateModel

internal data class ModelPickerScreenState(
    val uiState: UiState = UiState.Loading,
    val showPlaceholders: Boolean = true,
    val models: List<ModelsStateModel> = List(10) {
        ModelsStateModel(
            "",
            "MOCK TITLE",
            false
        )
    },
    val searchQuery: String = "",
    val searchResult: List<ModelsStateModel>? = null,
    val selectedModelId: String = ""
)
