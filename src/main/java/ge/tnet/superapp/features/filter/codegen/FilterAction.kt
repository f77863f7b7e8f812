/*
 * Defines the closed set of filter screen actions. Each one passes a fixed string id to Action and
 * carries the data its handler needs. FilterActionDispatcher builds these from view callbacks and
 * picks a handler by the runtime class of each instance, so every subclass here needs a matching
 * delegate key to be handled. Each data class overrides toString with its own label, and the
 * dispatcher's log lines print that label.
 */
package ge.tnet.superapp.features.filter.codegen

import app.ui.action2.Action
import ge.tnet.superapp.features.filter.common.model.FilterGroup
import ge.tnet.superapp.features.filter.common.model.FiltersItem
import ge.tnet.superapp.features.filter.common.model.MiniFilterGroup
import ge.tnet.superapp.features.filter.common.model.PriceRange

sealed class FilterAction(actionId: String) : Action(actionId) {
    data class ChangePriceAction(
        val range: PriceRange
    ) : FilterAction("ChangePrice") {
        override fun toString(): String = "ChangePrice(priceRange=$range)"
    }

    /**
     * A singleton, so every clear request is the same instance and carries no data.
     */
    object ClearAction : FilterAction("Clear")

    data class ClearFilterGroupAction(
        val filterGroup: MiniFilterGroup
    ) : FilterAction("ClearFilterGroup") {
        override fun toString(): String = "ClearFilterGroup(filterGroup=$filterGroup)"
    }

    data class GetDataAction(
        val isInitialCall: Boolean
    ) : FilterAction("GetData") {
        override fun toString(): String = "GetData(isInitialCall=$isInitialCall)"
    }

    /**
     * The full constructor is private, so callers can only build this through the three-argument
     * constructor below.
     */
    data class OpenDetailsAction private constructor(
        val title: String,
        val categoryId: String,
        val sectionId: String,
        val groupId: String
    ) : FilterAction("OpenDetails") {
        // The section is always left empty
        constructor(title: String, categoryId: String, groupId: String) : this(title, categoryId, "", groupId)

        override fun toString(): String =
            "OpenDetails(title=$title, categoryId=$categoryId, sectionId=$sectionId, groupId=$groupId)"
    }

    /**
     * navigateBack defaults to true, and the dispatcher's showResults relies on that default.
     */
    data class SearchAction(
        val navigateBack: Boolean = true
    ) : FilterAction("Search") {
        override fun toString(): String = "Search(navigateBack=$navigateBack)"
    }

    data class SelectFrequentlyChosenPriceRangeAction(
        val property: FiltersItem,
        val filterGroup: FilterGroup
    ) : FilterAction("SelectFrequentlyChosenPriceRange") {
        override fun toString(): String =
            "SelectFrequentlyChosenPriceRange(property=$property, filterGroup=$filterGroup)"
    }

    data class SelectPropertyAction(
        val property: FiltersItem,
        val filterGroup: FilterGroup
    ) : FilterAction("SelectProperty") {
        override fun toString(): String = "SelectProperty(property=$property, filterGroup=$filterGroup)"
    }

}
