/*
 * Builds a coroutine body that requests debt for a one-item list holding the current template id,
 * with an empty second list. Success sets the state to OK and then calls onComplete. Failure
 * stores the error, and onComplete is not called.
 */
package app.template.manage

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.groups.and.templates.presentation.manageTemplate.vm.ManageTemplateScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal fun ManageTemplateScreenViewModel.GetDebtCoroutine(onComplete: () -> Unit): suspend CoroutineScope.() -> Unit =
    {
        val param = listOf(state.value.id)
        val result = groupsRepository.getDebt(param, emptyList())
        result.onSuccess { _ ->
            state.update { it.copy(state = UiState.OK) }
            onComplete()
        }
        result.exceptionOrNull()?.let { error ->
            state.update { it.copy(state = UiState.Error(error)) }
        }
    }
