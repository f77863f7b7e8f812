/*
 * Handles a tap on a frequently chosen price shortcut by keeping at most one selected property per
 * filter group. One state update refreshes the summary of selected filters and the matching
 * section's items, and then the view is told to show the price range the property carries. The
 * property's isSelected is its state before the tap, so false means this tap selects it and true
 * means it deselects it.
 */
package filter.sydeVia

import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import app.ui.action2.Action
import filter.screen.FilterScreenContract
import ge.tnet.superapp.features.filter.codegen.FilterAction
import ge.tnet.superapp.features.filter.common.model.MiniFilterGroup
import ge.tnet.superapp.features.filter.common.model.PriceRange
import ge.tnet.superapp.features.filter.common.model.SelectedProperty
import ge.tnet.superapp.features.filter.common.model.ShortcutAffectField
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class SelectPropertyReducer: ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {
    override fun handle(coroutineScope: CoroutineScope, screen: ScreenModel<*, *, *, *>, action: Action) {

        val screen = screen as FilterScreenContract
        val action = action as FilterAction.SelectFrequentlyChosenPriceRangeAction

        val property = action.property
        val filterGroup = action.filterGroup
        // The price bounds come from the property's affects entries with fieldType PRICE_FROM and
        // PRICE_TO, and a missing list or entry falls back through orEmpty. Both are read before
        // the update and sent to the view even when the tap deselects.
        val priceFrom = property.affects?.firstOrNull { it.fieldType == ShortcutAffectField.PRICE_FROM}?.value.orEmpty()
        val priceTo = property.affects?.firstOrNull { it.fieldType == ShortcutAffectField.PRICE_TO }?.value.orEmpty()

        screen.state.update {
            val model = screen.state.value
            val selectedFilters = screen.state.value.selectedFilters
            val filterGroupsToDisplay = selectedFilters.filterGroupsToDisplay

            if(!property.isSelected) {

                val selectedGroup = MiniFilterGroup(
                    id = filterGroup.id,
                    title = filterGroup.title,
                    itemType = filterGroup.itemType
                )
                // filterGroupsToDisplay is the list held by the current state and is changed in
                // place. The none check stops a group from being listed twice when another of its
                // properties was already selected.
                if (filterGroupsToDisplay.none { it.id == filterGroup.id }) {
                    filterGroupsToDisplay.add(selectedGroup)
                }
            } else {

                // Deselecting removes the whole group from display, which fits the one-per-group
                // rule applied below.
                filterGroupsToDisplay.removeIf {
                    it.id == filterGroup.id
                }
            }

            // With a count of 3, selecting in a group that already has a selected property
            // replaces it and stays 3. Selecting in a new group gives 4, and deselecting gives 2.
            val newSelectedPropertyCount = if(!property.isSelected) {
                if (selectedFilters.selectedProperties.any { it.groupId == property.groupId }) {
                    selectedFilters.selectedPropertyCount
                } else {
                    selectedFilters.selectedPropertyCount + 1
                }
            }  else {
                selectedFilters.selectedPropertyCount - 1
            }
            val newSelectedPropertyList = selectedFilters
                .selectedProperties
                .toMutableList()

            // Only one property per group can be selected here
            newSelectedPropertyList.removeIf {
                it.groupId == property.groupId
            }

            // Once the group's old entry is gone, selecting adds the tapped property back, while
            // deselecting leaves the group with no entry.
            if(!property.isSelected) {
                newSelectedPropertyList.add(
                    SelectedProperty(
                        id = property.id,
                        title = property.title,
                        groupId = property.groupId
                    )
                )
            }

            val newSelectedFilters = selectedFilters.copy(
                selectedProperties = newSelectedPropertyList,
                filterGroupsToDisplay = filterGroupsToDisplay,
                selectedPropertyCount = newSelectedPropertyCount
            )

            val newData = model.data.copy(
                items = model.data.items.map { section ->
                    if(section.id == filterGroup.id) {
                        // In the tapped section the chosen item flips and every other item is
                        // cleared, matching the single choice kept in selectedProperties.
                        val updatedItems = section.items.map { item ->
                            if (item.id == property.id) {
                                item.copy(isSelected = !item.isSelected)
                            } else {
                                item.copy(isSelected = false)
                            }
                        }
                        section.copy(
                            items = updatedItems
                        )
                    } else {
                        section
                    }
                }
            )
            model.copy(
                data = newData,
                selectedFilters = newSelectedFilters
            )
        }

        (screen.commands as FilterScreenContract.FilterScreenView).showPriceRange(
            PriceRange(
                priceFrom = priceFrom,
                priceTo = priceTo
            )
        )
    }
}
