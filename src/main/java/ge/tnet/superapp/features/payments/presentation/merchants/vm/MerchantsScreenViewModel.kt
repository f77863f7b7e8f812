/*
 * View model for a merchants screen that builds its starting state from navigation arguments, then
 * changes that state in response to dispatched actions. All screen data lives in the single
 * uiState flow, which onAction and the background search and item-loading coroutines update.
 * Search runs in one coroutine at a time: each new query cancels the previous job before starting.
 * onAction returns null for actions it handles and hands other actions back unchanged.
 */
package ge.tnet.superapp.features.payments.presentation.merchants.vm

import app.navigation.decodeUrlArgument
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.dashboard.DashboardAction
import ge.tnet.superapp.core.navigation.models.payments.MerchantsModeType
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.UiState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.list.actions.ListAction as BaseListAction
import merchants.state.MerchantsScreenState
import app.payments.merchants.MerchantsItemsCoroutine
import app.navigation.actions2.DestinationChangedAction
import app.navigation.actions2.UpdateMerchantAction
import app.payment.repository.PaymentsRepository
import addresses.search.SearchAction
import search.state.SearchProcessState

class MerchantsScreenViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    internal val repository: PaymentsRepository,
) : SuperViewModel(actionDispatcher) {

    /**
     * mode is required and throws a NullPointerException when absent. Category and group ids are
     * URL-decoded and fall back to empty strings. Both flags default to false.
     */
    internal val uiState: MutableStateFlow<MerchantsScreenState> = MutableStateFlow(
        MerchantsScreenState(
            mode = savedStateHandle.get<MerchantsModeType>("mode")
                ?: throw NullPointerException("parcel value not found"),
            isSearch = savedStateHandle.get<Boolean>("isSearch") ?: false,
            merchantsCategoryId = savedStateHandle.get<String>("merchantsCategoryId")
                .let { if (it != null) it.decodeUrlArgument() else "" },
            groupId = savedStateHandle.get<String>("groupId")
                .let { if (it != null) it.decodeUrlArgument() else "" },
            autoFocusOnSearch = savedStateHandle["autoFocusOnSearch"] ?: false,
        ),
    )
    /**
     * Holds the running search coroutine so the next query can cancel it.
     */
    private var searchJob: Job? = null

    override fun isRegistrationEnabled(): Boolean = false

    override fun onCleared() {}

    private fun search(query: String) {
        // Cancelling first means an older coroutine stops at its next suspension point, so it is
        // less likely to overwrite results for a newer query.
        searchJob?.cancel()
        searchJob = viewModelScope.launch(Dispatchers.Default) {
            // Queries of at most one character reset the search instead of querying the repository.
            val searchIsNegated = query.isEmpty() || query.length <= 1
            if (searchIsNegated) {
                uiState.update {
                    it.copy(
                        searchQuery = query,
                        previousSearchQuery = query,
                        foundItems = emptyList(),
                        searchProcessState = SearchProcessState.Idle,
                    )
                }
            } else {
                uiState.update {
                    // A query equal to previousSearchQuery shows Data with isLoadingMore set. Any
                    // other query shows Exhausted. Either way foundItems is cleared. For example,
                    // previous "ab" with query "ab" gives Data, and "abc" gives Exhausted.
                    // canLoadMore is true only when page is 2 or more.
                    val identicalSearch = query == uiState.value.previousSearchQuery
                    val previousItems = if (identicalSearch) it.foundItems else null
                    it.copy(
                        searchQuery = query,
                        foundItems = emptyList(),
                        canLoadMore = uiState.value.page > 1,
                        searchProcessState = if (previousItems == null) {
                            SearchProcessState.Exhausted
                        } else {
                            SearchProcessState.Data(
                                canLoadMore = false,
                                isLoadingMore = true,
                            )
                        },
                    )
                }
                val response = repository.search(query)
                if (response.isSuccess) {
                    val items = response.getOrThrow()
                    // foundItems was emptied just before the request, so noPrevious is true unless
                    // another update refilled it meanwhile. If every returned group has no items,
                    // the state becomes Failed. This includes an empty result list, because all()
                    // is true on an empty list.
                    val noPrevious = uiState.value.foundItems.isEmpty()
                    if (noPrevious && items.all { it.items.isEmpty() }) {
                        uiState.update {
                            it.copy(
                                searchQuery = query,
                                previousSearchQuery = query,
                                foundItems = emptyList(),
                                searchProcessState = SearchProcessState.Failed,
                            )
                        }
                    } else {
                        // Stores the returned groups and records the query as previousSearchQuery,
                        // so a repeat of the same query takes the Data branch above.
                        uiState.update {
                            it.copy(
                                foundItems = items,
                                previousSearchQuery = query,
                                canLoadMore = false,
                                searchProcessState = SearchProcessState.Data(
                                    canLoadMore = false,
                                    isLoadingMore = false,
                                ),
                            )
                        }
                    }
                }
                // A successful response has no exception and ends here. A coroutine cancellation,
                // whose type is a subtype of this CancellationException, also ends here and leaves
                // the state to the newer search. Any other failure marks the search Failed.
                val throwable = response.exceptionOrNull()
                if (throwable == null || throwable is CancellationException) return@launch
                uiState.update {
                    it.copy(
                        canLoadMore = false,
                        searchProcessState = SearchProcessState.Failed,
                    )
                }
            }
        }
    }

    /**
     * retAction starts as the incoming action and is set to null once the action is handled.
     * Unmatched actions, and search queries arriving while unfocused, are returned unchanged.
     */
    override fun onAction(action: Action): Action? {
        var retAction: Action? = action
        when (action) {
            is BaseListAction.LoadItemsAction -> {
                viewModelScope.launch(Dispatchers.Default) {
                    // Runs the merchant items loader on a background dispatcher, passing this view
                    // model so the loader can work on its state.
                    MerchantsItemsCoroutine(0L, this@MerchantsScreenViewModel)(this)
                }
                retAction = null
            }

            is BaseListAction.PullRefreshAction -> {
                // Sets the Refreshing state and isMockedDataDisplayed before the loader starts.
                // The loader then runs with a different first argument than the initial load.
                uiState.update {
                    it.copy(
                        state = UiState.Refreshing,
                        isMockedDataDisplayed = true,
                    )
                }
                viewModelScope.launch(Dispatchers.Default) {
                    MerchantsItemsCoroutine(1000L, this@MerchantsScreenViewModel)(this)
                }
                retAction = null
            }

            is BaseListAction.AlreadyFocusedAction -> {
                // Records that auto-focus has already taken place.
                uiState.update {
                    it.copy(
                        alreadyAutoFocused = true,
                    )
                }
                retAction = null
            }

            is DestinationChangedAction -> {
                // Focus is true only when the new route matches this screen's route pattern
                // exactly. Any other destination clears it, which stops search queries from being
                // handled.
                uiState.update {
                    it.copy(
                        isCurrentlyFocused = action.route == "MerchantsScreen?mode={mode},isSearch={isSearch},merchantsCategoryId={merchantsCategoryId},groupId={groupId},autoFocusOnSearch={autoFocusOnSearch}",
                    )
                }
                retAction = null
            }

            is SearchAction.ChangeSearchQuery -> {
                // The first query switches the screen into search mode with an Idle process state
                // before the search starts.
                if (uiState.value.isCurrentlyFocused) {
                    if (!uiState.value.isSearch) {
                        uiState.update {
                            it.copy(
                                isSearch = true,
                                searchProcessState = SearchProcessState.Idle,
                            )
                        }
                    }
                    search(action.searchQuery)
                    retAction = null
                }
            }

            is UpdateMerchantAction -> {
                // Re-runs the current query. A query of one character or fewer just resets the
                // results.
                search(uiState.value.searchQuery)
                return null
            }

            is DashboardAction.UpdateDashboardData -> {
                // Navigates to "Payments" and pops the back stack up to and including that route.
                // A new action with the flag cleared is returned in place of the original one.
                if (action.navigateToDashboard) {
                    actionDispatcher.dispatch(
                        NavigateAction(
                            "Payments",
                            inclusive = true,
                            popUpToRoute = "Payments",
                        ),
                    )
                }
                retAction = DashboardAction.UpdateDashboardData(false)
            }
        }
        return retAction
    }
}
