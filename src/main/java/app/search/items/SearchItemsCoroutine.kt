/*
 * Runs one search pass for a query and writes each step into the view model's state flow. Queries
 * shorter than two characters clear the results to Idle without fetching. Other queries first mark
 * the state as loading, then wait 500 ms unless told to skip, then fetch a page of 20. Results are
 * appended when the query equals previousSearchQuery and replace the list otherwise.
 * SearchItemsCoroutine wraps this as a launchable block and skips the wait when loading more.
 */
package app.search.items

import ge.tnet.superapp.features.search.api.models.SearchResponse
import ge.tnet.superapp.features.search.vm.SearchComponentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import search.state.SearchProcessState
import java.util.concurrent.CancellationException

internal suspend fun searchItems(
    query: String,
    viewModel: SearchComponentViewModel,
    skipDelay: Boolean
) {
    val vm = viewModel
    // Setting previousSearchQuery to the short query here means that a later longer query is
    // treated as new and starts again at page 1.
    if (query.isEmpty() || query.length <= 1) {
        vm.state.update {
            it.copy(
                foundItems = emptyList(),
                searchQuery = query,
                previousSearchQuery = query,
                searchProcessState = SearchProcessState.Idle,
                total = 0
            )
        }
        return
    }
    // Reset current search result
    vm.state.update {
        // A changed query drops the old items at once, so stale results for another query never
        // stay on screen while the fetch runs.
        val currentFilterItems = if (query != vm.state.value.previousSearchQuery) {
            emptyList()
        } else it.foundItems
        it.copy(
            foundItems = currentFilterItems,
            searchQuery = query,
            isLoadingMore = vm.state.value.page > 1,
            searchProcessState = if (currentFilterItems.isEmpty()) {
                // With no items to keep, the pending state is Exhausted; otherwise the kept items
                // show as Data that is loading more and cannot load further yet.
                SearchProcessState.Exhausted
            } else {
                SearchProcessState.Data(
                    canLoadMore = false,
                    isLoadingMore = true
                )
            }
        )
    }
    // The wait runs only for typed queries; a load-more passes skipDelay and fetches at once.
    if (!skipDelay) delay(500)
    (vm.repository
        .fetch(
            page = if (query != vm.state.value.previousSearchQuery) 1 else vm.state.value.page + 1,
            pageSize = 20,
            name = query
        ) as Result<SearchResponse>)
        .onSuccess { responseModel ->
            if (vm.state.value.foundItems.isEmpty() && responseModel.items.isEmpty()) {
                // Nothing shown so far and nothing received
                vm.state.update {
                    // With nothing shown and nothing returned, the search is marked Failed with a
                    // total of 0.
                    it.copy(
                        foundItems = emptyList(),
                        searchQuery = query,
                        previousSearchQuery = query,
                        searchProcessState = SearchProcessState.Failed,
                        total = 0
                    )
                }
                return@onSuccess
            }
            // Otherwise show the received items, appended to the current ones for the same query
            vm.state.update {
                // For example, with query "ab" unchanged and page 2, page 3 was fetched and its
                // items are appended; a new query "abc" replaces the list and resets page to 1.
                val filterItems = if (query != vm.state.value.previousSearchQuery) {
                    responseModel.items
                } else {
                    it.foundItems + responseModel.items
                }
                // For example, with a total of 45, having 40 items allows another load, while
                // reaching 45 does not.
                val canLoadMore = filterItems.isNotEmpty() && filterItems.size < responseModel.total
                it.copy(
                    foundItems = filterItems,
                    total = responseModel.total,
                    searchProcessState = SearchProcessState.Data(
                        canLoadMore = canLoadMore,
                        isLoadingMore = false
                    ),
                    page = if (query != vm.state.value.previousSearchQuery) 1 else vm.state.value.page + 1,
                    previousSearchQuery = query,
                    isLoadingMore = false
                )
            }
        }
        .onFailure { error ->
            // Mark the search as failed unless the coroutine was cancelled
            if (error is CancellationException) return@onFailure
            // Only the process state and the loading flag change here, so items found earlier stay
            // visible.
            vm.state.update {
                it.copy(
                    searchProcessState = SearchProcessState.Failed,
                    isLoadingMore = false
                )
            }
        }
}

/**
 * The block the search view model launches: a load-more runs at once, a typed query waits first.
 */
@Suppress("FunctionName")
internal fun SearchItemsCoroutine(
    searchQuery: String,
    viewModel: SearchComponentViewModel,
    shouldAddMore: Boolean,
): suspend CoroutineScope.() -> Unit = {
    searchItems(searchQuery, viewModel, skipDelay = shouldAddMore)
}
