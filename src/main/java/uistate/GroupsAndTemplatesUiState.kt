package uistate

import ge.tnet.superapp.core.ui.models.NeutralCheckBoxState
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.groups.and.templates.presentation.melsaRix.model.MelsaRixStateModel
import ge.tnet.superapp.features.groups.and.templates.presentation.melsaRix.model.isEnabled
import ge.tnet.superapp.features.groups.and.templates.presentation.templatesList.model.TemplatesListStateModel

/**
 * The list of all groups and templates as MelsaRixScreen reads it: the load state, the rows (groups
 * and the templates outside any group), the select-all box, whether Continue can pay the selection,
 * and the loader shown while the payment starts; templatesList is what the view model's
 * melvanor/SetTemplatesList* write (the screen does not read it).
 */
data class GroupsAndTemplatesUiState(
    val state: UiState = UiState.Loading,
    val groups: List<MelsaRixStateModel> = emptyList(),
    val selectAllState: NeutralCheckBoxState = NeutralCheckBoxState.UNCHECKED,
    val isContinueEnabled: Boolean = false,
    val showLoader: Boolean = false,
    val templatesList: List<TemplatesListStateModel> = emptyList()
) {
    /** Some row other than a vehicle can be checked (what SelectAllRow enables its box by); read by ToggleSelectionLambda. */
    val canSelectAll: Boolean get() = groups.filter { !it.isVehicle }.any { it.isEnabled() }
}
