/*
 * Handles a property tap on the filter screen by flipping that property's selection and then
 * rebuilding the selected-filter summary from the whole item tree. All of this happens in one
 * state update, so the toggled item, each section's count and the summary lists come from the same
 * model. Afterwards a coroutine waits briefly, asks the count service how many results match, and
 * stores that as the search count.
 */
package filter.sydeVia

import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import app.ui.action2.Action
import filtercount.FilterCountService
import filter.screen.FilterScreenContract
import ge.tnet.superapp.features.filter.codegen.FilterAction
import ge.tnet.superapp.features.filter.common.model.MiniFilterGroup
import ge.tnet.superapp.features.filter.common.model.SelectedProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SelectPropertyActionDelegate(
    private val syncService: FilterCountService
) : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {
    override fun handle(coroutineScope: CoroutineScope, screen: ScreenModel<*, *, *, *>, action: Action) {

        // Both casts throw if this handler is registered for another screen or action type, so it
        // only works with the filter screen and SelectPropertyAction.
        val screen = screen as FilterScreenContract
        val action = action as FilterAction.SelectPropertyAction

        screen.state.update {

            val model = screen.state.value.copy(
                data = screen.state.value.data.copy(
                    items = screen.state.value.data.items.map { section ->
                        if(section.id == action.filterGroup.id) {
                            // Only the section whose id matches the action's group is rebuilt, and
                            // inside it only the item with the property's id flips, so other
                            // sections keep their selections.
                            section.copy(
                                items = section.items.map { item ->
                                    if(item.id == action.property.id) {
                                        item.copy(
                                            isSelected = !item.isSelected
                                        )
                                    } else {
                                        item
                                    }
                                }
                            ).let {
                                // selectionCount is recounted from the updated items rather than
                                // adjusted by one: a section with A selected and B not becomes 2
                                // after tapping B, or 0 after tapping A.
                                it.copy(
                                    selectionCount = it.items.count { it.isSelected }
                                )
                            }
                        } else {
                            section
                        }
                    }
                )
            )

            // Sections with no selection are dropped, and each remaining section yields its id
            // paired with its selected items as SelectedProperty entries.
            val allSelectedItems = model
                .data
                .items
                .filter { it.selectionCount > 0 }
                .map { section ->
                    val selectedItems = section.items.filter { it.isSelected }
                    val mappedItems = selectedItems.map {
                        SelectedProperty(
                            id = it.id,
                            title = it.title,
                            groupId = it.groupId
                        )
                    }

                    section.id to mappedItems
                }

            val selectedFilterGroups = model.data.items.filter { it.selectionCount > 0 }
                .map {
                    MiniFilterGroup(
                        id = it.id,
                        title = it.title,
                        itemType = it.itemsType
                    )
                }

            // The pairs are flattened in section order, so selectedPropertyCount counts properties
            // across all groups, not groups.
            val allSelectedItemsList = buildList {
                allSelectedItems.forEach { addAll(it.second) }
            }

            model.copy(
                selectedFilters = model.selectedFilters.copy(
                    selectedProperties = allSelectedItemsList,
                    filterGroupsToDisplay = ArrayList(selectedFilterGroups),
                    selectedPropertyCount = allSelectedItemsList.size
                ),
            )
        }

        // Refresh the matching item count after a short delay
        coroutineScope.launch {

            // The count uses the state as it stands after the delay, and each tap launches its own
            // coroutine, so several quick taps each run a count.
            delay(100)

            screen.state.update { state ->
                state.copy(
                    searchCount = syncService.count(
                        categoryId = (screen.args as FilterScreenContract.FilterScreenArgs).categoryId,
                        priceFrom = state.selectedFilters.priceRange?.priceFrom,
                        priceTo = state.selectedFilters.priceRange?.priceTo,
                        propertyIds = state.selectedFilters.selectedProperties.map { it.id }
                    )
                )
            }
        }
    }
}
