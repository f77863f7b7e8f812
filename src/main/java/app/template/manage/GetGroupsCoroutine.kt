/*
 * Builds a coroutine body that loads the groups into state. If a group id is already selected, it
 * copies that group's title into selectedGroupName. Failure stores the error, while success leaves
 * the UiState field unchanged.
 */
package app.template.manage

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.groups.and.templates.presentation.manageTemplate.vm.ManageTemplateScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal fun ManageTemplateScreenViewModel.GetGroupsCoroutine(): suspend CoroutineScope.() -> Unit = {
    val result = groupsRepository.getGroups()
    result.onSuccess { groups ->
        state.update { it.copy(groups = groups) }

        val groupId = state.value.selectedGroupId
        if (groupId != null) {
            val group = groups.find { it.id == groupId }
            // An id that is absent from the loaded list leaves the earlier selectedGroupName in
            // place.
            if (group != null) {
                state.update { it.copy(selectedGroupName = group.title) }
            }
        }
    }
    result.exceptionOrNull()?.let { error ->
        state.update { it.copy(state = UiState.Error(error)) }
    }
}
