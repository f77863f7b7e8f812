/*
 * Drives the purchase and payment history screen: each dispatched action becomes an update of one
 * state flow, a paged order load, a navigation or an order cancellation. Every load goes through
 * reloadOrders, which keeps a single job so that a newer request cancels the one still in flight.
 * loadOrders takes the page, filters and current list from the state snapshot it reads at its
 * start, so filters and the query must be written to the state before a reload is started. The
 * receipt buttons store the order they refer to as actionableId, and a later CancelOrder event
 * reads it to know which order to cancel.
 */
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
import kotlinx.coroutines.withContext
import app.ui.action2.ShowAlertSnackBarAction
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.AlertSnackBarData
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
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
    /**
     * The single screen state. Each handler changes it through update, and loadOrders reads it
     * once at its start.
     */
    val uiState = MutableStateFlow(PurchaseAndPaymentHistoryScreenState())
    /**
     * The load currently running, if any. reloadOrders replaces it on each call.
     */
    private var job: Job? = null


    /**
     * The default searchQuery is read from the state when the call is made, so a caller that has
     * just cleared the query in the state reloads with the empty query.
     */
    private fun reloadOrders(
        searchQuery: String = uiState.value.searchQuery,
        isLoadMore: Boolean = false, showBottomBar: Boolean = false
    ) {
        // Cancelling first keeps an older request from writing its result over a newer one.
        // Cancellation takes effect at the withContext suspension in loadOrders.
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

    /**
     * Loads a page of orders for the query and the applied filters: the first page replaces the
     * list, a next page is appended. An empty first page is "not found" for a query, else the empty
     * history; a failure shows the error page (the no-connection one when the network failed).
     */
    private suspend fun loadOrders(searchQuery: String, isLoadMore: Boolean, showBottomBar: Boolean) {
        // This snapshot supplies the page, the filters and the list that a next page is appended
        // to. State changes made while the request runs are not seen by this load.
        val current = uiState.value
        // For example, with page 3 loaded a load-more asks for page 4, while any other load
        // restarts at 1.
        val page = if (isLoadMore) current.page + 1 else 1
        if (isLoadMore) {
            uiState.update { it.copy(ordersSearchProcessState = OrderHistoryState.Data(canLoadMore = true, isLoadingMore = true)) }
        } else if (current.state != UiState.Refreshing) {
            uiState.update { it.copy(state = UiState.Loading) }
        }
        val filters = current.filters
        // Dates are sent as yyyy-MM-dd. Locale.US keeps the digits ASCII whatever the device
        // locale is.
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val result = withContext(networkHelper.io) {
            repository.getOrders(
                keyword = searchQuery.ifEmpty { null },
                page = page,
                limit = PAGE_SIZE,
                startDate = filters.dateRangeFilter?.minDate?.let(day::format),
                endDate = filters.dateRangeFilter?.maxDate?.let(day::format),
                priceSortType = filters.priceRangeFilter?.minPrice,
                touristId = filters.priceRangeFilter?.maxPrice,
                orderCategoryFilters = filters.selectedCategoriesFilter?.selectedCategories,
                orderStatusFilters = filters.selectedStatusFilter?.selectedStatuses,
            )
        }
        result.onSuccess { days ->
            val rows = mapper(days)
            val orders = if (isLoadMore) mapper.append(current.orders, rows) else rows
            // Items are counted across all day groups. With PAGE_SIZE 20, 20 items over three days
            // allow another page, while 13 items mark the last page. A last page of exactly 20
            // allows one more request, which returns nothing.
            val canLoadMore = days.sumOf { it.items.size } >= PAGE_SIZE
            uiState.update {
                it.copy(
                    state = UiState.OK,
                    orders = orders,
                    page = page,
                    previousSearchQuery = searchQuery,
                    hasNoInternetConnection = false,
                    ordersSearchProcessState = when {
                        // After an empty load-more page the list is still non-empty because rows
                        // are appended, so it stays in Data with canLoadMore false.
                        orders.isNotEmpty() -> OrderHistoryState.Data(canLoadMore = canLoadMore, isLoadingMore = false)
                        // An empty first page counts as a failed search only while a query is set.
                        searchQuery.isNotEmpty() -> OrderHistoryState.FailedState
                        else -> OrderHistoryState.IdleState
                    },
                )
            }
        }.onFailure { error ->
            uiState.update {
                // On failure the list and page stay as they were, so a retry asks for the same
                // page. A failed load-more clears both flags of the load-more state.
                it.copy(
                    state = UiState.Error(error),
                    hasNoInternetConnection = error is IOException,
                    ordersSearchProcessState = if (isLoadMore) OrderHistoryState.Data(false, false) else it.ordersSearchProcessState,
                )
            }
        }
    }

    /**
     * Records the id as actionableId after dispatching the navigation. Both receipt buttons call
     * this before opening their own screen.
     */
    private fun openOrderDetails(orderId: String) {
        actionDispatcher.dispatch(ActionNavigateBackTo("OrderDetailsScreen?orderId={orderId}"))
        uiState.update {
            it.copy(
                actionableId = orderId
            )
        }
    }


    /**
     * Starts over with an empty list, an empty query and page 1, keeping the applied filters. The
     * update must come before reloadOrders so that its default query picks up the cleared empty
     * string.
     */
    internal fun clearAndReload() {
        uiState.update {
            it.copy(
                ordersSearchProcessState = OrderHistoryState.LoadingState,
                orders = emptyList(),
                ordersMockedData = mockOrders(),

                searchQuery = "",
                page = 1// Reset to the first page when starting a new search
            )
        }
        reloadOrders()

    }

    /**
     * Handled actions return null. Any other action is returned unchanged.
     */
    override fun onAction(action: Action): Action? {

        // Clear And reload
        if (action is OrderEvents.ClearAndReload) {
            clearAndReload()
            return null
        }
        // The screen counts as focused only when the route equals this exact route pattern. Search
        // query changes are ignored while it is not focused.
        if (action is DestinationChangedAction) {
            uiState.update {
                it.copy(isCurrentlyFocused = action.route == "PurchaseAndPaymentScreen?showBottomBar={showBottomBar}")
            }
            return null
        }

        // Refreshing makes loadOrders skip the Loading state. The delayed coroutine is not stored
        // in job, so two refreshes within a second both start a reload, and the second reload
        // cancels the first.
        if (action is OrderEvents.Refresh) {
            uiState.update {
                it.copy(
                    state = UiState.Refreshing, page = 1
                )
            }
            viewModelScope.launch {
                delay(1000)
                reloadOrders(showBottomBar = true)
                return@launch
            }
            return null
        }
        // The payment id becomes actionableId and is URL-encoded into the reservation screen
        // route.
        if (action is ReceiptAction.PrimaryActionClicked) {
            openOrderDetails(action.paymentId)
            actionDispatcher.dispatch(
                NavigateAction("SelectReservationTimeScreen?paymentId=" + Uri.encode(action.paymentId))
            )
            return null
        }
        // Stores the order as actionableId before the cancel dialog opens, so the CancelOrder
        // event that follows knows the order.
        if (action is ReceiptAction.SecondaryActionClicked) {
            openOrderDetails(action.orderId)
            actionDispatcher.dispatch(NavigateAction("CancelOrderDialogScreen"))
            return null
        }
        if (action is OrderEvents.CancelOrder) {
            // The order chosen by the receipt's cancel button; once cancelled the list shows its new status.
            val orderId = uiState.value.actionableId
            // The id is read before launching, so a receipt click arriving during the request does
            // not change which order is cancelled. On failure the snackbar shows the error
            // message, or the generic error string when there is none, and is keyed by the order
            // id.
            viewModelScope.launch {
                withContext(networkHelper.io) { repository.cancelOrder(orderId) }
                    .onSuccess { clearAndReload() }
                    .onFailure { error ->
                        actionDispatcher.dispatch(
                            ShowAlertSnackBarAction(
                                AlertSnackBarData(
                                    id = orderId,
                                    title = error.message ?: stringProvider.getString(R.string.error_alert),
                                    icon = R.drawable.ic_error_inline,
                                    type = AlertSnackBarType.ERROR,
                                )
                            )
                        )
                    }
            }
            return null
        }
        if (action is OrderEvents.ResetFiltersEvent) {
            // The current filters are passed to the filter screen as Gson JSON, URL-encoded into
            // the route argument.
            val filtersJson = GsonBundle.gson.toJson(uiState.value.filters)
            actionDispatcher.dispatch(
                NavigateAction("OrderHistoryFilterScreen?filters=" + Uri.encode(filtersJson))
            )
            return null
        }

        if (action is OrderHistoryAction.FiltersApplied) {
            // For example, two selected categories, a price range, no date range and an empty
            // status list give a count of 2. Date and price count whenever they are non-null,
            // while categories and statuses count only when non-empty.
            val filters = action.filters

            // Number of filter groups that are actually set
            var filterCount = 0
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

            // The filters must be in the state before clearAndReload, because loadOrders reads
            // them from its snapshot.
            uiState.update {
                it.copy(
                    ordersMockedData = mockOrders(),
                    filterCategoryCount = filterCount,
                    filters = filters
                )
            }
            clearAndReload()
            return null
        }
        if (action is SearchAction.LoadMoreItems) {
            // Asks for the page after the stored one and appends it, cancelling any load still
            // running.
            reloadOrders(isLoadMore = true)
            return null
        }

        if (action is SearchAction.ChangeSearchQuery) {
            // While the screen is not focused this branch falls through, and the action is
            // returned unhandled.
            if (uiState.value.isCurrentlyFocused) {
                uiState.update { it.copy(searchQuery = action.searchQuery) }
                // The query is always stored, but a load starts only at two or more characters, or
                // when the query is cleared, and only when activateClear is set. For example "a"
                // is stored without a load, while "ab" reloads.
                if (action.searchQuery.length >= 2 || action.searchQuery.isEmpty()) {
                    if (action.activateClear) {

                        reloadOrders(searchQuery = action.searchQuery)
                    }
                }
                return null
            }
        }






        // Actions not handled above go on to the next handler.
        return action

    }
}

/**
 * Used both as the request limit and as the item count at which another page is assumed to exist.
 */
private const val PAGE_SIZE = 20
