/*
 * Lists the actions a filter screen can dispatch, and each one passes a fixed string id to Action.
 * Actions without data are singleton objects, while actions that carry data are data classes, so
 * two instances with equal payloads compare equal.
 */
package app.filter.event

import app.ui.action2.Action
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardFilter
import ge.tnet.superapp.features.filter.common.model.MiniFilterGroup
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardSectionStateModel

sealed class FilterScreenEvent(actionId: String) : Action(actionId) {

    object GetData : FilterScreenEvent("GetData")

    object LoadNextItems : FilterScreenEvent("LoadNextItems")

    object PullRefresh : FilterScreenEvent("PullRefresh")

    object NavigateToFilters : FilterScreenEvent("NavigateToFilters")

    data class FilterAction(val section: DashboardSectionStateModel, val filterModel: DashboardFilter) : FilterScreenEvent("FilterAction")

    object ClearAllFilters : FilterScreenEvent("ClearAllFilters")

    data class ActiveFilterGroupClicked(val groupId: String) : FilterScreenEvent("ActiveFilterGroupClicked")

    data class ClearFilterGroup(val filterGroup: MiniFilterGroup) : FilterScreenEvent("ClearFilterGroup")

    /**
     * The id stays "UpdateSearchInput" for every query; the text itself travels in searchQuery.
     */
    data class UpdateSearchInput(val searchQuery: String) : FilterScreenEvent("UpdateSearchInput")
}
