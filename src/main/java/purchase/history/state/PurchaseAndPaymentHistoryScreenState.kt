/*
 * Holds the immutable state of the purchase and payment history screen, covering loaded orders,
 * search text, paging, connectivity and filter selection. The defaults describe a first load:
 * loading state, page 1 and no orders.
 */
package purchase.history.state

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.filter.model.OrderHistoryFilters
import ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.model.OrdersUiModel
import mock.mockOrders

data class PurchaseAndPaymentHistoryScreenState constructor(
    val ordersSearchProcessState: OrderHistoryState = OrderHistoryState.LoadingState,
    val state: UiState = UiState.Loading,
    val orders: List<OrdersUiModel> = emptyList(),
    val ordersMockedData: List<OrdersUiModel> = mockOrders(),
    val searchQuery: String = "",
    val previousSearchQuery: String = "",
    val page: Int = 1,
    val isCurrentlyFocused: Boolean = true,

    val actionableId: String = "",

    val hasNoInternetConnection: Boolean = false,

    val filterCategoryCount: Int = 0,
    val filters: OrderHistoryFilters = OrderHistoryFilters(),
)
