/*
 * Handles dispatched actions for a search component. Query changes and load-more requests start a
 * background search, and a destination change records whether the current route is the search
 * screen route. State sits in one MutableStateFlow, and its isCurrentlyFocused flag decides
 * whether query changes are handled. Every search goes through launchSearch, which cancels the
 * previous job before launching a SearchItemsCoroutine on Dispatchers.Default. Handled actions
 * return null, and all others are returned unchanged.
 */
package ge.tnet.superapp.features.search.vm

import addresses.search.SearchAction
import app.fetch.AsyncFetcher
import app.navigation.actions2.DestinationChangedAction
import app.search.items.SearchItemsCoroutine
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import androidx.lifecycle.viewModelScope
import ge.tnet.superapp.core.product.SuperViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import search.state.SearchComponentState

class SearchComponentViewModel(
    actionDispatcher: ActionDispatcher,
    internal val repository: AsyncFetcher,
) : SuperViewModel(actionDispatcher) {

    val state = MutableStateFlow(SearchComponentState())
    var searchJob: Job? = null

    override fun onAction(action: Action): Action? {
        return when (action) {
            is SearchAction.ChangeSearchQuery -> {
                // A query is searched only while the flag is set. After navigating to any other
                // route, typing returns the action itself.
                if (state.value.isCurrentlyFocused) {
                    launchSearch(action.searchQuery)
                    null
                } else
                    action
            }

            is SearchAction.LoadMoreItems -> {
                // Load-more ignores the focus flag and reuses the query already held in state,
                // with shouldAddMore set.
                launchSearch(shouldAddMore = true, searchQuery = state.value.searchQuery)
                null
            }

            is DestinationChangedAction -> {
                // This is an exact match against the full route template, so renaming the route or
                // any of its arguments would leave the flag false.
                state.update {
                    it.copy(
                        isCurrentlyFocused = action.route == "SearchScreen?feature={feature},showSearchBox={showSearchBox},showBottomBar={showBottomBar},autoFocusSearch={autoFocusSearch}"
                    )
                }
                null
            }
            else -> action
        }
    }

    private fun launchSearch(
        searchQuery: String = state.value.searchQuery,
        shouldAddMore: Boolean = false,
    ) {
        // Cancelling first means typing "a" then "ab" requests cancellation of the "a" search
        // before the "ab" one starts.
        searchJob?.cancel()
        searchJob = viewModelScope.launch(
            Dispatchers.Default,

            block = SearchItemsCoroutine(
                searchQuery = searchQuery,
                viewModel = this,
                shouldAddMore = shouldAddMore
            )
        )
    }
}
