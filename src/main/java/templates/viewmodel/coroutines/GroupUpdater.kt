/*
 * Saves a group's edits through the view model's groups repository, sending the currently selected
 * template ids, then updates the shared screen state. On success it marks the state OK and
 * dispatches refresh actions in a fixed order: first the dashboard, then either
 * UpdateMerchantAction or MelsaRixAction.UpdateMelsaRixData, then the group details reload, and
 * finally the back-stack pop. On failure it only stores the error in the state and dispatches
 * nothing.
 */
package templates.viewmodel.coroutines

import app.dashboard.DashboardAction
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.groups.and.templates.presentation.templatesList.model.TemplatesListModeType
import ge.tnet.superapp.features.groups.and.templates.presentation.templatesList.vm.TemplatesListScreenViewModel
import action.GroupDetailsScreenAction
import melsarix.MelsaRixAction
import kotlinx.coroutines.flow.update
import app.navigation.actions2.UpdateMerchantAction
import app.ui.action2.PopBackStackAction

class GroupUpdater(
    private val viewModel: TemplatesListScreenViewModel
) {

    suspend fun update() {
        // The title and image come unchanged from the navigation args, and a group without an
        // image sends an empty image id.
        viewModel.groupsRepository.updateGroup(
            groupId = viewModel.args.group.id,
            title = viewModel.args.group.title,
            imageId = viewModel.args.group.image?.id ?: "",
            templates = viewModel.state.value.selectedTemplatesIdsList,
        ).onSuccess { result ->
            viewModel.state.update {
                // isGroupUpdated is false only when the screen was opened as
                // VIEW_FROM_CREATE_GROUP and no templates are selected; every other mode or a
                // non-empty selection gives true.
                it.copy(
                    uiState = UiState.OK,
                    isGroupUpdated = viewModel.args.modeType != TemplatesListModeType.VIEW_FROM_CREATE_GROUP || viewModel.state.value.selectedTemplatesIdsList.isNotEmpty()
                )
            }

            viewModel.actionDispatcher.dispatch(
                DashboardAction.UpdateDashboardData(
                    navigateToDashboard = false
                )
            )

            if (viewModel.args.modeType == TemplatesListModeType.VIEW_FROM_SEARCH)
                viewModel.actionDispatcher.dispatch(UpdateMerchantAction)
            else viewModel.actionDispatcher.dispatch(MelsaRixAction.UpdateMelsaRixData)

            viewModel.actionDispatcher.dispatch(GroupDetailsScreenAction.Reload)
            // The pop is dispatched last, after all the refresh and reload actions.
            viewModel.actionDispatcher.dispatch(PopBackStackAction)
        }.onFailure { throwable ->
            viewModel.state.update {
                it.copy(
                    uiState = UiState.Error(throwable)
                )
            }
        }
    }
}
