/*
 * Saves the edited title, image id and template list for the group id held in state. On success it
 * marks the screen OK and raises the snackbar flag, then dispatches the new title, a dashboard
 * refresh and one mode-dependent refresh before popping the screen. A failure goes to handleError.
 */
package app.editgroup.coroutines

import app.dashboard.DashboardAction
import melsarix.MelsaRixAction
import app.editgroup.actions.GroupTitleUpdated
import app.navigation.actions2.UpdateMerchantAction
import app.ui.action2.PopBackStackAction
import ge.tnet.superapp.core.navigation.models.groups.GroupsModeType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.groups.and.templates.presentation.editGroup.vm.EditGroupScreenViewModel
import kotlinx.coroutines.flow.update

@Suppress("MagicNumber")
internal suspend fun EditGroupScreenViewModel.editGroup() {
    with(
        repository.updateGroup(
            groupId = state.value.groupId,
            title = state.value.groupName.text,
            // A missing or blank image id is sent as an empty string
            imageId = state.value.groupImageId.let { if (it.isNullOrBlank()) "" else it },
            templates = args.templatesList.toList()
        )
    ) {

        getOrNull()?.let { group ->
            state.update { it.copy(uiState = UiState.OK, showAlertSnackBar = true) }

            with(actionDispatcher) {
                dispatch(GroupTitleUpdated(group.title))
                dispatch(DashboardAction.UpdateDashboardData(false))
                // The choice is made on the mode in args, not the one in state; EDIT_FROM_SEARCH
                // refreshes the merchant, and every other mode refreshes MelsaRix data.
                val action = if (args.modeType == GroupsModeType.EDIT_FROM_SEARCH) {
                    UpdateMerchantAction
                } else {
                    MelsaRixAction.UpdateMelsaRixData
                }
                dispatch(action)

                // The pop comes last, so all refresh actions are dispatched first.
                dispatch(PopBackStackAction)
            }
        }

        exceptionOrNull()?.let { error -> EditGroupScreenViewModel.handleError(this@editGroup, error) }
    }
}
