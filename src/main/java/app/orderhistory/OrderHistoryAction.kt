package app.orderhistory

import app.ui.action2.Action
import ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.filter.model.OrderHistoryFilters
import ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.filter.model.OrderHistoryItemCategory
import ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.filter.model.OrderHistoryItemStatus
import java.util.Date

/**
 * What the order-history filter sheet dispatches: loading its options, editing the selection
 * (prices as typed, dates, categories and statuses toggled), clearing it, and applying it
 * ([FiltersApplied] carries the chosen filters back to the history list).
 */
sealed class OrderHistoryAction(id: String) : Action(id) {
    object LoadData : OrderHistoryAction("LoadData")
    data class MinDateSet(val date: Date) : OrderHistoryAction("MinDateSet")
    data class MaxDateSet(val date: Date) : OrderHistoryAction("MaxDateSet")
    data class MinPriceSet(val price: String) : OrderHistoryAction("MinPriceSet")
    data class MaxPriceSet(val price: String) : OrderHistoryAction("MaxPriceSet")
    data class CategoryToggled(val category: OrderHistoryItemCategory) : OrderHistoryAction("CategoryToggled")
    data class StatusClicked(val status: OrderHistoryItemStatus) : OrderHistoryAction("StatusClicked")
    object SearchClicked : OrderHistoryAction("SearchClicked")
    object ClearFilters : OrderHistoryAction("ClearFilters")
    data class FiltersApplied(val filters: OrderHistoryFilters) : OrderHistoryAction("FiltersApplied")
}
