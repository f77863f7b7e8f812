/*
 * Handles a bottom sheet submission for one filter group in two phases. First it synchronously
 * rebuilds the screen state: it marks the group's items, replaces that group's entries among the
 * selected properties, and adds or removes the group from the displayed groups. It then launches a
 * coroutine that recounts search results from the updated selection, so the order of the two
 * phases matters.
 */
package app.filter.events

import filtercount.FilterCountService
import filtercount.FilterCountSource
import filterevents.FilterBottomSheetSubmitted
import filter.screen.FilterScreenContract
import ge.tnet.superapp.features.filter.common.model.FiltersItem
import ge.tnet.superapp.features.filter.common.model.MiniFilterGroup
import ge.tnet.superapp.features.filter.common.model.SelectedProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.mvi.ScreenEventHandler

class OnFilterBottomSheetSubmittedEventDelegate(
    filterUseCase: FilterCountService,
) : ScreenEventHandler<FilterScreenContract, FilterBottomSheetSubmitted> {
    /**
     * Stored under the narrower FilterCountSource type. The count call casts it back to
     * FilterCountService, which always holds here because the value comes from the constructor
     * parameter of that type.
     */
    private val filterUseCase: FilterCountSource = filterUseCase

    override fun handle(
        coroutineScope: CoroutineScope,
        screen: FilterScreenContract,
        event: FilterBottomSheetSubmitted
    ) {
        val filterGroupSection = event.filterGroupSection
        // Only items flagged selected become SelectedProperty entries, each tagged with the
        // section's id and title as its group. For example, three items with two selected yield
        // two properties.
        val properties = filterGroupSection.items
            .filter(FiltersItem::isSelected)
            .map { item ->
                SelectedProperty(
                    id = item.id,
                    title = item.title,
                    groupId = filterGroupSection.id,
                    detailGroupTitle = filterGroupSection.title,
                )
            }
        screen.state.update { current ->
            with(current) {
                // Only the group whose id matches the section is changed. Each child's isSelected
                // is recomputed by id membership in properties, and selectionCount becomes
                // properties.size.
                val updatedItems = data.items.map { item ->
                    if (item.id == filterGroupSection.id) {
                        item.copy(
                            items = item.items.map {
                                it.copy(
                                    isSelected = properties.any { property ->
                                        property.id == it.id
                                    }
                                )
                            },
                            selectionCount = properties.size
                        )
                    } else {
                        item
                    }
                }
                // Existing entries of this group are dropped and the new ones appended, so
                // resubmitting a group does not duplicate properties. Other groups' entries stay
                // ahead of them in their order.
                var features = screen.state.value.selectedFilters.selectedProperties.toMutableList()
                features.removeAll {
                    it.groupId == filterGroupSection.id
                }
                features.addAll(properties)
                val groupsToDisplay = ArrayList(selectedFilters.filterGroupsToDisplay)
                // Every property carries this section's id, so the check holds whenever the list
                // is non-empty. A selection adds the group to the displayed groups, and an empty
                // selection removes it.
                if (properties.isNotEmpty() && properties.any { it.groupId == filterGroupSection.id }) {
                    data.items
                        .firstOrNull { it.id == filterGroupSection.id }
                        ?.let { group ->
                            val isGroupDisplayed =
                                groupsToDisplay.any { item -> item.id == group.id }
                            // Skips the add when a group with the same id is already displayed,
                            // keeping ids unique in that list.
                            if (!isGroupDisplayed) {
                                groupsToDisplay.add(
                                    MiniFilterGroup(
                                        id = group.id,
                                        title = group.title,
                                        itemType = group.itemsType
                                    )
                                )
                            }
                        }
                } else {
                    groupsToDisplay.removeIf {
                        it.id == filterGroupSection.id
                    }
                }
                // selectedPropertyCount comes from the merged list, so it counts selections across
                // all groups, not only this one.
                copy(
                    data = data.copy(
                        items = updatedItems
                    ),
                    selectedFilters = selectedFilters.copy(
                        selectedProperties = features,
                        filterGroupsToDisplay = groupsToDisplay,
                        selectedPropertyCount = features.size
                    )
                )
            }
        }
        // Runs after the synchronous update, so the count sees the new selection. The price bounds
        // may be null, and update may rerun the count if the state changes meanwhile.
        coroutineScope.launch {
            screen.state.update { current ->
                current.copy(
                    searchCount = (filterUseCase as FilterCountService).count(
                        screen.args.categoryId,
                        current.selectedFilters.priceRange?.priceFrom,
                        current.selectedFilters.priceRange?.priceTo,
                        current.selectedFilters.selectedProperties.map { it.id }
                    )
                )
            }
        }
    }
}
