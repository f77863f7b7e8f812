package personalinformationstate

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.settings.presentation.personalInformation.model.PersonalInformationStateModel

/**
 * The personal details screen: its rows (one per field, from `GET me`), the load state, whether the
 * birth-date picker is open and whether the last edit was saved.
 */
data class PersonalInformationScreenState(
    val uiState: UiState = UiState.OK,
    val personalDetailsModelList: List<PersonalInformationStateModel> = emptyList(),
    val showDatePicker: Boolean = false,
    val savedSuccessfully: Boolean = false,
)
