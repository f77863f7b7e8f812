/*
 * Reads cached hub items on the hub dispatcher. If that works, it shows them with an OK status. It
 * then calls fetchHubItems whether or not the cache read worked.
 */
package app.hub.state2

import kotlinx.collections.immutable.toImmutableList
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.hub.presentation.vm.HubDashboardScreenViewModel
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update

public object FetchCachedHubItemsCoroutine {

    // Shows the cached items first, then fetches fresh ones either way.
    context(model: HubDashboardScreenViewModel)
    internal suspend fun fetchCachedHubItems() {

        withContext(model.hubService.dispatcher) {
            model.repository.getCachedItems()
        }.onSuccess { cachedHubItems ->

            model.state.update {
              it.copy(
                  uiState = UiState.OK,
                  hubItems = cachedHubItems.toImmutableList(),
              )
            }

            fetchHubItems(model)

        }.onFailure {

            // A cache failure leaves the state untouched, so only the fresh load can set an error.
            fetchHubItems(model)
        }
    }
}
