/*
 * Holds the order-history filter screen's state as one immutable value; since every property is a
 * val, changes go through the data class copy.
 */
package orderhistory.filter

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.filter.model.OrderHistoryItemCategory
import ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.filter.model.OrderHistoryItemStatus
import java.util.Date

/**
 * Defaults give a Loading screen with no selections, null price and date bounds, and empty option
 * lists.
 */
data class OrderHistoryFilterScreenState(
    val uiState: UiState = UiState.Loading,
    val selectedStatuses: List<String>? = null,
    val selectedCategories: List<String>? = null,
    val minPrice: String? = null,
    val maxPrice: String? = null,
    val minDate: Date? = null,
    val maxDate: Date? = null,
    val categories: List<OrderHistoryItemCategory> = emptyList(),
    val statuses: List<OrderHistoryItemStatus> = emptyList(),
)
