/*
 * Contract for order history data. Every call but handleEvent suspends and returns Result, so
 * failures come back as values; handleEvent answers at once with its response type.
 */
package app.purchase.history

import ge.tnet.superapp.feature.activity.api.models.copyEvent.HandleEventResponse
import ge.tnet.superapp.feature.activity.presentation.orderDetails.model.OrderDetailsStateModel
import ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.filter.model.OrderHistoryFilters
import ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.model.CancelOrderStateModel
import ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.model.OrdersStateModel

/**
 * Purchase and payment history: the orders list (searched, filtered, paged), its filter options,
 * an order's details, cancellation, and the events a receipt page posts.
 */
interface PurchaseAndPaymentHistoryRepository {
    /**
     * Takes the raw event string and returns synchronously, without a Result wrapper.
     */
    fun handleEvent(data: String): HandleEventResponse

    suspend fun getHistoryFilters(): Result<OrderHistoryFilters>

    /**
     * Each nullable filter may be passed as null; page and limit choose the slice of orders
     * returned.
     */
    suspend fun getOrders(
        keyword: String?,
        page: Int,
        limit: Int,
        startDate: String?,
        endDate: String?,
        priceSortType: String?,
        touristId: String?,
        orderCategoryFilters: List<String>?,
        orderStatusFilters: List<String>?
    ): Result<List<OrdersStateModel>>

    suspend fun cancelOrder(id: String): Result<CancelOrderStateModel>

    /**
     * A successful Result may still carry null details, which is distinct from a failure.
     */
    suspend fun getOrdersDetails(id: String): Result<OrderDetailsStateModel?>
}
