package app.hub.state2

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.hub.presentation.vm.HubDashboardScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update

internal suspend fun CoroutineScope.refreshHubItems(
    model: HubDashboardScreenViewModel,
) {
        // Refreshing is set first, so it covers both the save and the reload.
        model.state.update {
            it.copy(uiState = UiState.Refreshing)
        }

        // Saves the current order, then fetches the items again whatever the outcome
        withContext(model.hubService.dispatcher) {
                val updatedSortedList = model.state.value.hubItems
                    .map { it.id }
                model.repository.saveItems(updatedSortedList)
        }.onSuccess {
            // Both outcomes reload, and fetchHubItems then replaces Refreshing with OK or Error.
            fetchHubItems(model)
        }.onFailure {
            fetchHubItems(model)
        }
    }

/** The block the hub view model launches for HubEvent.Refresh. */
internal fun RefreshCoroutine(model: HubDashboardScreenViewModel): suspend CoroutineScope.() -> Unit =
    { refreshHubItems(model) }
