package templates.viewmodel.coroutines

import app.dashboard.DashboardAction
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.groups.and.templates.presentation.templatesList.model.TemplatesListModeType
import ge.tnet.superapp.features.groups.and.templates.presentation.templatesList.vm.TemplatesListScreenViewModel
import groupactions.GroupActions
import melsarix.MelsaRixAction
import kotlinx.coroutines.flow.update
import app.navigation.actions2.UpdateMerchantAction
import app.ui.action2.PopBackStackAction

class GroupUpdater(
    private val viewModel: TemplatesListScreenViewModel
) {

    suspend fun update() {
        viewModel.groupsRepository.updateGroup(
            id = viewModel.args.group.id,
            title = viewModel.args.group.title,
            imgId = viewModel.args.group.image?.id ?: "",
            templateIds = viewModel.state.value.selectedTemplatesIdsList,
        ).onSuccess { result ->
            viewModel.state.update {
                // isGroupUpdated is false only when opened from group creation with nothing
                // selected.
                it.copy(
                    uiState = UiState.OK,
                    isGroupUpdated = viewModel.args.modeType != TemplatesListModeType.VIEW_FROM_CREATE_GROUP || viewModel.state.value.selectedTemplatesIdsList.isNotEmpty()
                )
            }

            viewModel.actionDispatcher.dispatch(
                DashboardAction.UpdateDashboardData(
                    updateNotification = false
                )
            )

            // Search mode refreshes merchant data instead of the groups and templates data.
            if (viewModel.args.modeType == TemplatesListModeType.VIEW_FROM_SEARCH)
                viewModel.actionDispatcher.dispatch(UpdateMerchantAction)
            else viewModel.actionDispatcher.dispatch(MelsaRixAction.UpdateMelsaRixData)

            viewModel.actionDispatcher.dispatch(GroupActions.GroupUpdatedAction)
            // The screen is closed last, after the refresh actions. On failure it stays open and
            // shows the error.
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
