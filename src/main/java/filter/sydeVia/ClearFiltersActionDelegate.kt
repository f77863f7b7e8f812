package filter.sydeVia

import app.ui.action2.Action
import filter.screen.FilterScreenContract
import filtercount.FilterCountService
import filtercount.FilterCountServiceImpl
import ge.tnet.superapp.features.filter.codegen.FilterAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel

/**
 * Clears all selected properties and price range.
 *
 * Resets all filter checkboxes, price range values, and selected properties.
 * After clearing, triggers a recount with empty filters.
 *
 * **State Updates:**
 * - Clears all filter items (isSelected = false)
 * - Clears selectedProperties list and filterGroupsToDisplay
 * - Clears priceRange
 * - Resets selectedCount to 0 for all groups
 *
 * **Side Effects:**
 * - Shows the loading indicator
 * - Calls useCase.getCount() with cleared filters
 */
internal class ClearFiltersActionDelegate(
    useCase: FilterCountServiceImpl
) : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {

    /**
     * The constructor takes the concrete implementation, but every call goes through the
     * FilterCountService interface.
     */
    private val useCase: FilterCountService = useCase

    /**
     * Clears all filters and recounts.
     *
     * @param coroutineScope Scope for recount operation
     * @param screen Current screen instance
     * @param action The ClearAction triggering this handler
     */
    override fun handle(coroutineScope: CoroutineScope, screen: ScreenModel<*, *, *, *>, action: Action) {
        // These casts throw ClassCastException if this handler is registered for another screen or
        // action type.
        val filterScreen = screen as FilterScreenContract
        action as FilterAction.ClearAction

        // updateAndGet returns the cleared state, and the recount below reads that state rather
        // than the live one.
        val newState: FilterScreenContract.FilterScreenState = filterScreen.state.updateAndGet { currentState ->
            // Deep copy of items with all properties unchecked
            val newItems = currentState.data.items.map { group ->
                group.copy(
                    // Create new copy of items list
                    items = group.items.map { item ->
                        // Create new copy of each item with isSelected = false
                        item.copy(isSelected = false)
                    },
                    // Reset selected count
                    selectionCount = 0
                )
            }
            
            // Clear all selections
            val selectedFilters = currentState.selectedFilters.copy(
                selectedProperties = emptyList(),
                filterGroupsToDisplay = ArrayList(),
                priceRange = null
            )
            // Groups and items keep their ids and order. Only the selection flags, the counts and
            // the selected filters change.
            currentState.copy(
                selectedFilters = selectedFilters,
                data = currentState.data.copy(items = newItems)
            )
        }

        // Show loading indicator
        filterScreen.commands.setLoading(true)
        
        // Async search count update with cleared filters; the result is applied on top of the current state
        coroutineScope.launch {
            // Here both price bounds are null and the property list is empty, because newState
            // was cleared above.
            val count = useCase.count(
                categoryId = filterScreen.args.categoryId,
                priceFrom = newState.selectedFilters.priceRange?.priceFrom,
                priceTo = newState.selectedFilters.priceRange?.priceTo,
                propertyIds = newState.selectedFilters.selectedProperties.map { it.id }
            )
            filterScreen.state.update { it.copy(searchCount = count) }
        }
    }
}
