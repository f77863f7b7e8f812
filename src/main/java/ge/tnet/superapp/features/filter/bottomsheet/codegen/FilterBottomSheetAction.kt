/*
 * Defines the closed set of bottom-sheet filter actions. A price change carries both bounds as
 * strings, the two selections carry the chosen item with its group, and submit carries nothing.
 * Each action passes a fixed id string to Action.
 */
package ge.tnet.superapp.features.filter.bottomsheet.codegen

import app.ui.action2.Action
import ge.tnet.superapp.features.filter.common.model.FilterGroup
import ge.tnet.superapp.features.filter.common.model.FiltersItem

sealed class FilterBottomSheetAction(actionId: String) : Action (actionId) {

    data class ChangePriceAction(
        val priceFrom: String,
        val priceTo: String
    ) : FilterBottomSheetAction(actionId = "ChangePrice")

    data class SelectFrequentlyChosenPriceRangeAction(
        val property: FiltersItem,
        val filterGroup: FilterGroup
    ) : FilterBottomSheetAction(actionId = "SelectFrequentlyChosenPriceRange")

    data class SelectPropertyAction(
        val property: FiltersItem,
        val filterGroup: FilterGroup
    ) : FilterBottomSheetAction(actionId = "SelectProperty")

    /**
     * A singleton, because submitting carries no data.
     */
    object SubmitFiltersAction : FilterBottomSheetAction(actionId = "SubmitFilters")
}
