/*
 * Click handler for one item of a filter section. It reads the item by position, wraps the
 * section's id, title and item type in a FilterGroup, and forwards both to the view model's
 * commands.
 */
package filter.ui

import filter.screen.FilterScreenContract
import ge.tnet.superapp.features.filter.common.model.FilterGroup
import ge.tnet.superapp.features.filter.common.model.FilterGroupSection
import ge.tnet.superapp.features.filter.common.model.ItemFieldType

internal class FilterItemClickAction(
    private val section: FilterGroupSection,
    private val index: Int,
    private val viewModel: FilterScreenContract,
) : Function0<Unit> {

    override fun invoke() {
        // index must be a valid position in section.items, or this access throws when the click
        // fires.
        val fieldType = section.items[index].fieldType
        val filterGroup = FilterGroup(
            id = section.id,
            title = section.title,
            itemType = section.itemsType,
        )

        // Items of the FREQUENTLY_CHOSEN_PRICE field type go to onItemDeselected. Every other type
        // goes to onItemSelected.
        when (fieldType) {
            ItemFieldType.FREQUENTLY_CHOSEN_PRICE -> {
                viewModel.commands.onItemDeselected(
                    section.items[index],
                    filterGroup,
                )
            }

            else -> {
                viewModel.commands.onItemSelected(
                    section.items[index],
                    filterGroup,
                )
            }
        }
    }
}
