/*
 * Creates a group from the name and image id held in state, then on success marks the screen OK,
 * stores the new group id and raises the alert snackbar flag before any action is dispatched. In
 * CREATE mode it pops the current screen, requests a dashboard refresh and navigates to the
 * templates list for the new group. In any other mode it hands the group to the groups flow
 * instead. A failure is passed to handleError with this view model.
 */
package app.editgroup.coroutines

import app.dashboard.DashboardAction
import app.ui.action2.NavigateAction
import app.ui.action2.PopBackStackAction
import editgroup2.GroupsAction
import ge.tnet.superapp.core.navigation.models.groups.EditGroupModel
import ge.tnet.superapp.core.navigation.models.groups.GroupsModeType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.groups.and.templates.presentation.editGroup.vm.EditGroupScreenViewModel
import templateslist.TemplatesListNavigation
import ge.tnet.superapp.features.groups.and.templates.presentation.templatesList.model.TemplatesListModeType
import kotlinx.coroutines.flow.update

@Suppress("MagicNumber")
internal suspend fun EditGroupScreenViewModel.createGroup() {
    // A missing image id is sent as an empty string through orEmpty.
    with(repository.createGroup(title = state.value.groupName.text, imageId = state.value.groupImageId.orEmpty())) {
        // The success branch runs only when a group comes back, and the failure branch below only
        // when an exception is present.
        getOrNull()?.let { group ->
            state.update {
                it.copy(
                    uiState = UiState.OK,
                    groupId = group.id,
                    showAlertSnackBar = true,
                )
            }

            with(actionDispatcher) {
                // The mode is read from state after the update, which copies it over unchanged.
                if (state.value.modeType == GroupsModeType.CREATE) {
                    dispatch(PopBackStackAction)

                    dispatch(DashboardAction.UpdateDashboardData(false))

                    // When additionalData is null, both hasCustomCover and backgroundColor go into
                    // the model as null.
                    val additionalData = group.additionalData
                    val hasCustomCover = additionalData?.hasCustomCover
                    val backgroundColor = additionalData?.backgroundColor

                    val route = TemplatesListNavigation.toRoute(
                        group = EditGroupModel(
                            id = group.id,
                            type = group.type,
                            title = group.title,
                            hasCustomCover = hasCustomCover,
                            backgroundColor = backgroundColor,
                            image = group.image,
                            isDebt = group.debt.isDebt,
                            displayText = group.debt.displayText,
                            debt = group.debt.debt,
                        ),
                        modeType = TemplatesListModeType.VIEW_FROM_CREATE_GROUP,
                    )
                    // Navigation is dispatched only after the pop and the dashboard refresh.
                    dispatch(NavigateAction(destination = route))
                } else {
                    // Outside CREATE mode there is no navigation, and the group is only handed to
                    // the groups flow.
                    dispatch(GroupsAction.SetGroup(group = group))
                }
            }
        }

        exceptionOrNull()?.let { error -> EditGroupScreenViewModel.handleError(this@createGroup, error) }
    }
}
