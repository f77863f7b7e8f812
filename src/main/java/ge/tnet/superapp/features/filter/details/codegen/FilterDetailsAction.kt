/*
 * Defines the closed set of actions the filter details screen can dispatch; each passes a fixed
 * identifier string to Action, and SearchFilter and SelectItem also carry a payload.
 */
package ge.tnet.superapp.features.filter.details.codegen

import app.ui.action2.Action

import ge.tnet.superapp.features.filter.common.model.DetailsItem

sealed class FilterDetailsAction(
    identifier: String,
) : Action(identifier) {
    object SetupData : FilterDetailsAction("SetupData")

    object LoadNextItems : FilterDetailsAction("LoadNextItems")

    data class SearchFilter(
        val value: String,
    ) : FilterDetailsAction("SearchFilter")

    object SubmitFilters : FilterDetailsAction("SubmitFilters")

    data class SelectItem(
        val item: DetailsItem,
    ) : FilterDetailsAction("SelectItem")

}
