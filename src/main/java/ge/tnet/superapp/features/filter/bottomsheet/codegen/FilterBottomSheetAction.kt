package ge.tnet.superapp.features.filter.bottomsheet.codegen

import app.ui.action2.Action
import ge.tnet.superapp.features.filter.common.model.FilterGroup
import ge.tnet.superapp.features.filter.common.model.FiltersItem

/**
 * Routing goes by the subtype's class, not by this id.
 */
sealed class FilterBottomSheetAction(actionId: String) : Action (actionId) {

    data class ChangePrice(
        val priceFrom: String,
        val priceTo: String
    ) : FilterBottomSheetAction(actionId = "ChangePrice")

    data class SelectFrequentlyChosenPriceRange(
        val property: FiltersItem,
        val filterGroup: FilterGroup
    ) : FilterBottomSheetAction(actionId = "SelectFrequentlyChosenPriceRange")

    data class SelectProperty(
        val property: FiltersItem,
        val filterGroup: FilterGroup
    ) : FilterBottomSheetAction(actionId = "SelectProperty")

    /**
     * This is a single object because submitting carries no data.
     */
    object SubmitFiltersAction : FilterBottomSheetAction(actionId = "SubmitFilters")
}
