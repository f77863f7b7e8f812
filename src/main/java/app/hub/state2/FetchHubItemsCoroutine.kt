/*
 * Loads fresh hub items on the hub service's dispatcher and writes the outcome to the view model's
 * state. On success it stores the items with an OK status, and on failure it stores an error
 * status that carries the exception. The wrapper turns this into a launchable block.
 */
package app.hub.state2

import kotlinx.collections.immutable.toImmutableList
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.hub.presentation.vm.HubDashboardScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update

internal suspend fun fetchHubItems(model: HubDashboardScreenViewModel) {
        withContext(context = model.hubService.dispatcher) {
            model.repository.loadItems()
        }.onSuccess { freshHubItems ->
            model.state.update {
                it.copy(
                    uiState = UiState.OK,
                    hubItems = freshHubItems.toImmutableList()
                )
            }
        }.onFailure { exception ->
            model.state.update {
                // Only uiState changes here, so items already shown, such as cached ones, stay in
                // the list.
                it.copy(uiState = UiState.Error(exception))
            }
        }
    }

/** The block the hub view model launches for a plain refresh. */
internal fun FetchHubItemsCoroutine(model: HubDashboardScreenViewModel): suspend CoroutineScope.() -> Unit =
    { fetchHubItems(model) }
