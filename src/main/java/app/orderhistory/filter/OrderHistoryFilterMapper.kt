/*
 * Converts the selected filters into a filter state and toggles single values in a selection list.
 * toFilterModel copies each optional filter group's values across, leaving a field null when its
 * whole group is absent. It then fills the category and status options from a fixed list instead
 * of the input. toggleItem builds a new list from the current selection, so the caller's list is
 * not changed and the result should take its place.
 */
package app.orderhistory.filter

import ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.filter.model.OrderHistoryFilters
import ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.filter.model.OrderHistoryItemCategory
import ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.filter.model.OrderHistoryItemStatus
import orderhistory.filter.OrderHistoryFilterState

/**
 * Maps the selected filters into an [OrderHistoryFilterState] that offers a fixed set
 * of categories and statuses.
 */
fun OrderHistoryFilters.toFilterModel(): OrderHistoryFilterState {

    // The copy step sets the option lists after construction. The categories carry ids -1 to -5
    // and the statuses carry ids -1 to -3, so a category and a status can share the same id
    // string.
    return OrderHistoryFilterState(
        selectedStatuses = selectedStatusFilter?.selectedStatuses,
        minPrice = priceRangeFilter?.minPrice,
        maxPrice = priceRangeFilter?.maxPrice,
        minDate = dateRangeFilter?.minDate,
        maxDate = dateRangeFilter?.maxDate,
        selectedCategories = selectedCategoriesFilter?.selectedCategories
    ).copy(
        categories = listOf(
            OrderHistoryItemCategory("\u10d1\u10d0\u10da\u10d0\u10dc\u10e1\u10d8\u10e1 \u10e8\u10d4\u10d5\u10e1\u10d4\u10d1\u10d0", "-1"),
            OrderHistoryItemCategory("\u10d1\u10d0\u10da\u10d0\u10dc\u10e1\u10d8\u10e1 \u10e8\u10d4\u10d5\u10e1\u10d4\u10d1\u10d0", "-2"),
            OrderHistoryItemCategory("\u10d1\u10d0\u10da\u10d0\u10dc\u10e1\u10d8\u10e1 \u10e8\u10d4\u10d5\u10e1\u10d4\u10d1\u10d0", "-3"),
            OrderHistoryItemCategory("\u10d1\u10d0\u10da\u10d0\u10dc\u10e1\u10d8\u10e1 \u10e8\u10d4\u10d5\u10e1\u10d4\u10d1\u10d0", "-4"),
            OrderHistoryItemCategory("\u10d1\u10d0\u10da\u10d0\u10dc\u10e1\u10d8\u10e1 \u10e8\u10d4\u10d5\u10e1\u10d4\u10d1\u10d0", "-5"),
        ),
        statuses = listOf(
            OrderHistoryItemStatus("\u10db\u10e3\u10e8\u10d0\u10d5\u10d3\u10d4\u10d1\u10d0", "-1"),
            OrderHistoryItemStatus("\u10db\u10e3\u10e8\u10d0\u10d5\u10d3\u10d4\u10d1\u10d0", "-2"),
            OrderHistoryItemStatus("\u10db\u10e3\u10e8\u10d0\u10d5\u10d3\u10d4\u10d1\u10d0", "-3"),
        )
    )
}

/**
 * If [currentSelected] contains [item], removes it.
 * Otherwise, adds it. A null [currentSelected] yields a list holding only [item].
 */
fun toggleItem(item: String, currentSelected: List<String>?): List<String> {
    // A null selection returns early with just the item, so toggleItem("a", null) gives [a]. An
    // empty list follows the normal path and also gives [a].
    val mutableList = currentSelected?.toMutableList() ?: return mutableListOf(item)

    // remove drops only the first match, so toggling a in [a, a] leaves [a] rather than an empty
    // list.
    if (mutableList.contains(item)) {
        mutableList.remove(item)
    } else {
        mutableList.add(item)
    }
    return mutableList
}
