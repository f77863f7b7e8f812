/*
 * Holds the state for editing one personal-information value: load status, loaded data, current
 * input text and two flags.
 */
package app.settings.personalinfo

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.settings.presentation.personalInformation.model.PersonalInformationStateModel

data class UpdatePersonalInformationScreenState(
    val uiState: UiState,
    val data: PersonalInformationStateModel,
    val inputValue: String,
    val canProceed: Boolean,
    val inputValueEnabled: Boolean
) {
    /**
     * The starting state has status OK, input enabled and proceeding disabled.
     */
    constructor(data: PersonalInformationStateModel, inputValue: String) : this(
        UiState.OK,
        data,
        inputValue,
        canProceed = false,
        inputValueEnabled = true,
    )
}
