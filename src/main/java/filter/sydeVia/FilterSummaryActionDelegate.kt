package filter.sydeVia

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.PopBackStackAction
import filter.screen.FilterScreenContract
import filterevents.FiltersSubmitted
import ge.tnet.superapp.features.filter.codegen.FilterAction
import ge.tnet.superapp.features.filter.common.model.FiltersItemType
import ge.tnet.superapp.features.filter.common.model.MiniFilterGroup
import kotlinx.coroutines.CoroutineScope
import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import pricerange.priceRangeCount

/**
 * Applies the selected filters.
 *
 * Performs three actions:
 * 1. Pops the back stack when the action asks to navigate back
 * 2. Adds the shortcuts group to the displayed groups when a price bound is set
 * 3. Dispatches [FiltersSubmitted] with the updated filter state
 */
internal class FilterSummaryActionDelegate(
    private val actionDispatcher: ActionDispatcher
) : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {

    /**
     * Applies filters and optionally navigates back.
     *
     * @param coroutineScope Scope for async operations
     * @param screen Current screen instance (FilterScreenContract)
     * @param action The SearchAction triggering this handler
     */
    override fun handle(coroutineScope: CoroutineScope, screen: ScreenModel<*, *, *, *>, action: Action) {
        // These casts throw ClassCastException if this handler is registered for another screen or
        // action type.
        val filterScreen = screen as FilterScreenContract
        action as FilterAction.SearchAction

        // Close this filter screen
        if (action.navigateBack)
            // The back pop is optional, but FiltersSubmitted is dispatched either way.
            actionDispatcher.dispatch(PopBackStackAction)
        val selectedFilters = filterScreen.state.value.selectedFilters
        val filterGroupSectionList = selectedFilters.filterGroupsToDisplay.toMutableList()
        val priceFrom = filterScreen.state.value.selectedFilters.priceRange?.priceFrom
        // Either bound alone is enough, as long as it is neither null nor blank.
        if (!priceFrom.isNullOrBlank() || !filterScreen.state.value.selectedFilters.priceRange?.priceTo.isNullOrBlank()) {
            // The first SHORTCUTS group in the loaded data is listed for the price. If no such
            // group is loaded, nothing is added.
            val filterGroupSection = filterScreen.state.value.data.items.firstOrNull { it.itemsType == FiltersItemType.SHORTCUTS }
            if (filterGroupSection != null) {
                val filterGroup = MiniFilterGroup(
                    id = filterGroupSection.id,
                    title = filterGroupSection.title ,
                    itemType = filterGroupSection.itemsType
                )
                // This check keeps the group from being listed twice when filters are applied
                // again.
                if (!filterGroupSectionList.contains(filterGroup)) {
                    filterGroupSectionList.add(filterGroup)
                }
            }
        }

        // Only the copy sent with the event gets the added group and the new count. Screen state
        // is not updated here.
        val newSelectedFilters = selectedFilters.copy(
            filterGroupsToDisplay = ArrayList(filterGroupSectionList),
            selectedPropertyCount = filterScreen.state.value.selectedFilters.selectedPropertyCount + priceRangeCount(filterScreen.state.value.selectedFilters.priceRange)
        )
        // Publish the applied filters
        actionDispatcher.dispatch(FiltersSubmitted(newSelectedFilters ))
    }
}
