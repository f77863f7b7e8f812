/*
 * Backs the order-history filter screen: it seeds its state from filters in the saved state, loads
 * the category and status options from the repository, and edits that state as filter actions
 * arrive. Each edit replaces the state with a copy through stateFlow.update. A search rebuilds an
 * OrderHistoryFilters from the edited values, dispatches it as FiltersApplied and then pops the
 * back stack.
 */
package ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.filter.vm

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.orderhistory.OrderHistoryAction
import app.orderhistory.filter.toFilterModel
import app.orderhistory.filter.toggleItem
import app.purchase.history.PurchaseAndPaymentHistoryRepository
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.PopBackStackAction
import dispatchers.AddressDispatchers
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.filter.model.OrderHistoryFilterModel
import ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.filter.model.OrderHistoryFilters
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class OrderHistoryFilterScreenViewModel(
    actionDispatcher: ActionDispatcher,
    private val repository: PurchaseAndPaymentHistoryRepository,
    private val filterHelper: AddressDispatchers?,
    savedStateHandle: SavedStateHandle,
) : SuperViewModel(actionDispatcher) {

    /**
     * Construction fails with NullPointerException when the saved state lacks a "filters" entry,
     * so the screen must always be opened with the current filters; they are converted to the
     * editable model once, here.
     */
    val stateFlow = MutableStateFlow(
        (savedStateHandle.get<OrderHistoryFilters>("filters")
                ?: throw NullPointerException("parcel value not found")).toFilterModel()
    )

    init {
        // Requests the options load as soon as the model exists; the LoadData branch below sets
        // Loading before starting the fetch.
        actionDispatcher.dispatch(OrderHistoryAction.LoadData)
    }

    /**
     * Returns null for every action handled here and hands any other action back unchanged, so
     * callers can pass it on.
     */
    override fun onAction(action: Action): Action? {
        when (action) {
            is OrderHistoryAction.LoadData -> {
                stateFlow.update { it.copy(uiState = UiState.Loading) }
                // The fetch runs in viewModelScope, so it is cancelled with the model, and the
                // Loading state set just before stays until it finishes.
                viewModelScope.launch { loadOrderHistoryFilters() }
            }

            is OrderHistoryAction.MinDateSet ->
                stateFlow.update { it.copy(minDate = action.date) }

            is OrderHistoryAction.MaxDateSet -> stateFlow.update { it.copy(maxDate = action.date) }
            is OrderHistoryAction.MinPriceSet -> {
                stateFlow.update { it.copy(minPrice = action.price) }
            }

            is OrderHistoryAction.MaxPriceSet -> {
                stateFlow.update { it.copy(maxPrice = action.price) }
            }

            is OrderHistoryAction.CategoryToggled -> stateFlow.update {
                it.copy(
                    selectedCategories = toggleItem(
                        action.category.id,
                        it.selectedCategories,
                    )
                )
            }

            is OrderHistoryAction.StatusClicked ->
                stateFlow.update {
                    it.copy(
                        selectedStatuses = toggleItem(
                            action.status.id,
                            it.selectedStatuses,
                        )
                    )
                }

            is OrderHistoryAction.SearchClicked -> {
                val state = stateFlow.value
                // A price range is sent only when at least one bound is non-empty: minPrice "10"
                // with maxPrice null gives PriceRangeFilter("10", null), while two null or empty
                // bounds give no price filter at all.
                val price =
                    if (state.minPrice.isNullOrEmpty() && state.maxPrice.isNullOrEmpty()) {
                        null
                    } else {
                        OrderHistoryFilterModel.PriceRangeFilter(
                            state.minPrice,
                            state.maxPrice
                        )
                    }

                val date = if (state.minDate == null && state.maxDate == null) {
                    null
                } else {
                    OrderHistoryFilterModel.PurchaseDateFilter(minDate = state.minDate, maxDate = state.maxDate)
                }
                val category = if (state.selectedCategories.isNullOrEmpty()) {
                    null
                } else {
                    OrderHistoryFilterModel.CategoriesFilter(selectedCategories = state.selectedCategories)
                }

                val status = if (state.selectedStatuses == null) {
                    null
                } else {
                    OrderHistoryFilterModel.StatusFilter(selectedStatuses = state.selectedStatuses)
                }

                val filters = OrderHistoryFilters(
                    selectedStatusFilter = status,
                    priceRangeFilter = price,
                    dateRangeFilter = date,
                    selectedCategoriesFilter = category,
                )
                // The applied filters are dispatched first and the pop second, so whoever handles
                // FiltersApplied receives it before the navigation request.
                actionDispatcher.dispatch(OrderHistoryAction.FiltersApplied(filters))
                actionDispatcher.dispatch(PopBackStackAction)
            }

            is OrderHistoryAction.ClearFilters -> stateFlow.update {
                // Loaded categories, statuses and uiState are kept, so the screen can show the
                // option lists again without reloading.
                it.copy(
                    selectedStatuses = null,
                    selectedCategories = null,
                    maxPrice = null,
                    minPrice = null,
                    minDate = null,
                    maxDate = null
                )
            }

            else -> return action
        }
        return null
    }

    private suspend fun loadOrderHistoryFilters() {
        val filterOptions = repository.getHistoryFilters()
        // Either outcome ends the loading state: the first branch stores the fetched categories
        // and statuses with OK, the second keeps the prior options and records the error.
        stateFlow.update {
            filterOptions.fold(
                { options -> it.copy(uiState = UiState.OK, categories = options.categories, statuses = options.statuses) },
                { error -> it.copy(uiState = UiState.Error(error)) }
            )
        }
    }
}
