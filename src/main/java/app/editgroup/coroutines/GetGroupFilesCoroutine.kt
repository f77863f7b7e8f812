/*
 * Waits, then loads the selectable group files. An existing group's id is sent when editing, and
 * nothing identifies a group while creating. On success it stores the files, restores the args
 * image only when editing and sets canProceed to false. Unlike the save paths, a failure is
 * written into state as an error UI state.
 */
package app.editgroup.coroutines

import ge.tnet.superapp.core.navigation.models.groups.GroupsModeType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.groups.and.templates.presentation.editGroup.vm.EditGroupScreenViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

@Suppress("MagicNumber")
internal suspend fun EditGroupScreenViewModel.getGroupFiles() {
    delay(1000)
    val groupId = when (state.value.modeType) {
        // Both create modes have no group yet, so the id is null and reaches the repository as an
        // empty string.
        GroupsModeType.CREATE, GroupsModeType.CREATE_WITH_TEMPLATE -> null
        GroupsModeType.EDIT, GroupsModeType.EDIT_FROM_SEARCH -> state.value.groupId
    }

    with(repository.getGroupFiles(groupId = groupId.orEmpty())) {
        getOrNull()?.let { response ->
            state.update {
                // Only existing groups carry over their current image
                val imageId = when (state.value.modeType) {
                    GroupsModeType.EDIT, GroupsModeType.EDIT_FROM_SEARCH -> args.groupImageId
                    GroupsModeType.CREATE, GroupsModeType.CREATE_WITH_TEMPLATE -> null
                }

                it.copy(
                    uiState = UiState.OK,
                    groupFiles = response,
                    groupImageId = imageId,
                    canProceed = false,
                )
            }
        }

        // The error is kept in uiState, not passed to handleError.
        exceptionOrNull()?.let { error ->
            state.update {
                it.copy(
                    uiState = UiState.Error(error),
                )
            }
        }
    }
}
