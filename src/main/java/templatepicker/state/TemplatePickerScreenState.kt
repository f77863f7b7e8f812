/*
 * Screen state for picking a template, which defaults to loading with placeholders shown.
 */
package templatepicker.state

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.state.services.presentation.templatePicker.models.TemplateStateModel

data class TemplatePickerScreenState(
    val uiState: UiState = UiState.Loading,
    val showPlaceholders: Boolean = true,
    val templates: List<TemplateStateModel> = List(5) {
        TemplateStateModel(
            "",
            "",
            "MOCKED TITLE",
            "",
            "",
            null
        )
    },
    val selectedTemplateId: String = ""
)
