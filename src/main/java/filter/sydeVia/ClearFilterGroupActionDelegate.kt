/*
 * Clears one filter group on the filter screen. In a single state update it deselects the group's
 * items, removes its selected properties and its display entry, and, for a shortcuts group, also
 * drops the price range. It then launches a coroutine that requests the result count for the
 * resulting filters and stores it as searchCount.
 */
package filter.sydeVia

import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import app.ui.action2.Action
import filter.screen.FilterScreenContract
import filtercount.FilterCountService
import ge.tnet.superapp.features.filter.codegen.FilterAction
import ge.tnet.superapp.features.filter.common.model.FiltersItemType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

class ClearFilterGroupActionDelegate(
    private val repository: FilterCountService,
) : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {
    override fun handle(
        coroutineScope: CoroutineScope,
        screen: ScreenModel<*, *, *, *>,
        action: Action,
    ) {
        screen as FilterScreenContract
        val clearAction = action as FilterAction.ClearFilterGroupAction
        // updateAndGet returns the state it wrote, so the count request uses exactly these filters
        // even if the state changes later; the lambda may run more than once, so it only builds
        // values.
        val newState = screen.state.updateAndGet { current ->
            val items = current.data.items.map {
                if (it.id == clearAction.filterGroup.id) {
                    // selectionCount is reset to 0 together with the items, so it matches the
                    // group's now all-unselected items.
                    it.copy(items = it.items.map { it.copy(isSelected = false) }, selectionCount = 0)
                } else {
                    it
                }
            }
            val selectedFilter = current.selectedFilters
            val filterGroups = ArrayList(selectedFilter.filterGroupsToDisplay)
            // remove drops only the first entry equal to the group; working on a copy leaves the
            // current state's list unchanged.
            filterGroups.remove(clearAction.filterGroup)

            val filterGroupsPredicate = GroupPropertyFilter(clearAction)
            current.copy(
                data = current.data.copy(items = items),
                selectedFilters = selectedFilter.copy(
                    selectedProperties = selectedFilter.selectedProperties.toMutableList()
                        .apply { removeIf(filterGroupsPredicate) },
                    filterGroupsToDisplay = filterGroups,
                    priceRange = if (clearAction.filterGroup.itemType == FiltersItemType.SHORTCUTS) {
                        null
                    } else {
                        selectedFilter.priceRange
                    },
                ),
            )
        }
        val priceRange = newState.selectedFilters.priceRange

        // The count is applied on top of the current state.
        coroutineScope.launch {
            val categoryId = (screen.args as FilterScreenContract.FilterScreenArgs).categoryId
            val count = repository.count(
                categoryId = categoryId,
                priceFrom = priceRange?.priceFrom,
                priceTo = priceRange?.priceTo,
                propertyIds = newState.selectedFilters.selectedProperties.map { it.id },
            )
            screen.state.update {
                it.copy(searchCount = count)
            }
        }
    }
}
