/*
 * Builds the coroutine body that deletes the template whose id is in state, through
 * templatesRepository. On success it sets the state to OK, dispatches refresh actions and pops
 * back. On failure it stores the error in state and dispatches nothing.
 */
package app.template.manage

import app.ui.action2.PopBackStackAction
import app.dashboard.DashboardAction
import ge.tnet.superapp.core.navigation.models.payments.ManageTemplateModeType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.groups.and.templates.presentation.manageTemplate.vm.ManageTemplateScreenViewModel
import melsarix.MelsaRixAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import app.navigation.actions2.UpdateMerchantAction
import action.GroupDetailsScreenAction

internal fun ManageTemplateScreenViewModel.DeleteTemplateCoroutine(): suspend CoroutineScope.() -> Unit = {
    val result = templatesRepository.deleteTemplate(state.value.id)
    result.onSuccess { _ ->
        state.update { it.copy(state = UiState.OK) }
        // Only the VIEW_FROM_GROUP and VIEW_FROM_SEARCH modes send the merchant update and the
        // group details reload.
        if (state.value.mode == ManageTemplateModeType.VIEW_FROM_GROUP ||
            state.value.mode == ManageTemplateModeType.VIEW_FROM_SEARCH
        ) {
            actionDispatcher.dispatch(UpdateMerchantAction)
            // Suspends for 300 ms between the two dispatches, so the reload is sent only after
            // that pause.
            delay(300L)
            actionDispatcher.dispatch(GroupDetailsScreenAction.Reload)
        }
        actionDispatcher.dispatch(MelsaRixAction.UpdateMelsaRixData)
        actionDispatcher.dispatch(DashboardAction.UpdateDashboardData(navigateToDashboard = false))
        // The pop is dispatched last, after every refresh action has been sent.
        actionDispatcher.dispatch(PopBackStackAction)
    }
    result.exceptionOrNull()?.let { error ->
        state.update { it.copy(state = UiState.Error(error)) }
    }
}
