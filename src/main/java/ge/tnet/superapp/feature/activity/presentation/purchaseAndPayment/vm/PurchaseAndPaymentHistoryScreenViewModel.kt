package ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.vm

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import app.ui.action2.ActionNavigateBackTo
import android.net.Uri
import androidx.lifecycle.viewModelScope
import events.OrderEvents
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.UiState
import gson.bundle.GsonBundle
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mapper.PurchaseAndPaymentMapper
import mock.mockOrders
import app.navigation.actions2.DestinationChangedAction
import dispatchers.AddressDispatchers
import app.orderhistory.OrderHistoryAction
import app.receipt.ReceiptAction
import app.purchase.history.PurchaseAndPaymentHistoryRepository
import addresses.search.SearchAction
import purchase.history.state.OrderHistoryState
import purchase.history.state.PurchaseAndPaymentHistoryScreenState
import strings.StringProvider

internal class PurchaseAndPaymentHistoryScreenViewModel(
    actionDispatcher: ActionDispatcher,
    private val repository: PurchaseAndPaymentHistoryRepository,
    private val networkHelper: AddressDispatchers,
    private val stringProvider: StringProvider,
    private val mapper: PurchaseAndPaymentMapper,
) : SuperViewModel(actionDispatcher) {
    private val uiState = MutableStateFlow(PurchaseAndPaymentHistoryScreenState())
    private var job: Job? = null


    /**
     * Both parameters default from the current state, so a plain call reloads the stored query
     * from a fresh first load.
     */
    private fun reloadOrders(
        searchQuery: String = uiState.value.searchQuery,
        isLoadMore: Boolean = false, showBottomBar: Boolean = false
    ) {
        // Only the newest load may run; cancelling the previous job stops an older query or page
        // from overwriting newer results.
        job?.cancel()
        job = viewModelScope.launch {
            loadOrders(
                searchQuery,
                isLoadMore,
                showBottomBar
            )
        }
    }

    override fun onCleared() {
    }

    private fun openOrderDetails(orderId: String) {
        actionDispatcher.dispatch(ActionNavigateBackTo("OrderDetailsScreen?orderId={orderId}"))
        uiState.update {
            it.copy(
                actionableId = orderId
            )
        }
    }


    private fun clearAndReload() {
        uiState.update {
            it.copy(
                ordersSearchProcessState = OrderHistoryState.LoadingState,
                orders = emptyList(),
                ordersMockedData = mockOrders(),

                searchQuery = "",
                page = 1// Reset to the first page when starting a new search
            )
        }
        // The reload reads searchQuery after the reset above, so it always loads with an empty
        // query.
        reloadOrders()

    }

    override fun onAction(action: Action): Action? {

        // Clear And reload
        if (action is OrderEvents.ClearAndReload) {
            clearAndReload()
            return null
        }
        if (action is DestinationChangedAction) {
            uiState.update {
                // Focus is true only when the route string matches exactly; search query changes
                // are handled only while focused.
                it.copy(isCurrentlyFocused = action.route == "PurchaseAndPaymentScreen?showBottomBar={showBottomBar}")
            }
            return null
        }

        if (action is OrderEvents.Refresh) {
            uiState.update {
                it.copy(
                    state = UiState.Refreshing, page = 1
                )
            }
            // This waits one second after entering Refreshing, then reloads with the bottom bar
            // shown.
            viewModelScope.launch {
                delay(1000)
                reloadOrders(showBottomBar = true)
                return@launch
            }
            return null
        }
        if (action is ReceiptAction.PrimaryActionClicked) {
            // actionableId is recorded before the follow-up screen opens.
            openOrderDetails(action.paymentId)
            actionDispatcher.dispatch(
                NavigateAction("SelectReservationTimeScreen?paymentId=" + Uri.encode(action.paymentId))
            )
            return null
        }
        if (action is ReceiptAction.SecondaryActionClicked) {
            openOrderDetails(action.orderId)
            actionDispatcher.dispatch(NavigateAction("CancelOrderDialogScreen"))
            return null
        }
        if (action is OrderEvents.ResetFiltersEvent) {
            // The current filters travel to the filter screen as URI-encoded JSON inside the
            // route.
            val filtersJson = GsonBundle.gson.toJson(uiState.value.filters)
            actionDispatcher.dispatch(
                NavigateAction("OrderHistoryFilterScreen?filters=" + Uri.encode(filtersJson))
            )
            return null
        }

        if (action is OrderHistoryAction.FiltersApplied) {
            val filters = action.filters

            // Number of filter groups that are actually set
            var filterCount = 0
            // This counts filter groups, not values. For example, two categories plus a price
            // range give 2.
            if (filters.selectedCategoriesFilter?.selectedCategories?.isNotEmpty() == true) {
                filterCount++
            }

            if (filters.dateRangeFilter != null) {
                filterCount++
            }

            if (filters.priceRangeFilter != null) {
                filterCount++
            }

            filters.selectedStatusFilter?.let {
                if (!it.selectedStatuses.isNullOrEmpty()) {
                    filterCount++
                }
            }

            uiState.update {
                it.copy(
                    ordersMockedData = mockOrders(),
                    filterCategoryCount = filterCount,
                    filters = filters
                )
            }
            // clearAndReload also resets searchQuery to "" and page to 1, so applying filters
            // drops any typed search.
            clearAndReload()
            return null
        }
        if (action is SearchAction.LoadMoreItems) {
            reloadOrders(isLoadMore = true)
            return null
        }

        if (action is SearchAction.ChangeSearchQuery) {
            if (uiState.value.isCurrentlyFocused) {
                uiState.update { it.copy(searchQuery = action.searchQuery) }
                // One-character queries update state without loading; an empty query reloads so
                // clearing restores the full list.
                if (action.searchQuery.length >= 2 || action.searchQuery.isEmpty()) {
                    if (action.activateClear) {

                        reloadOrders(searchQuery = action.searchQuery)
                    }
                }
                // When unfocused, the query change falls through and is returned unhandled.
                return null
            }
        }






        // Actions not consumed above are passed on to other handlers.
        return action

    }
}
