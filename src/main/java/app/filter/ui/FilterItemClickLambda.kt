/*
 * Handles a tap on one filter chip. It looks up the item by index in its captured section,
 * rebuilds a FilterGroup from the section's id, title and item type, and hands both to a contract
 * command.
 */
package app.filter.ui

import filters.screen.FiltersContract
import ge.tnet.superapp.features.filter.common.model.FilterGroup
import ge.tnet.superapp.features.filter.common.model.FilterGroupSection
import ge.tnet.superapp.features.filter.common.model.ItemFieldType

public class FilterItemClickLambda(
    public val section: FilterGroupSection,
    public val index: Int,
    public val viewModel: FiltersContract,
) : () -> Unit {
    public override fun invoke() {
        val item = section.items[index]
        val group = FilterGroup(section.id, section.title, section.itemsType)
        // Frequently chosen prices are reported separately from ordinary items.
        when (item.fieldType) {
            // This type calls deselectItem; every other field type calls selectItem.
            ItemFieldType.FREQUENTLY_CHOSEN_PRICE ->
                viewModel.commands.deselectItem(section.items[index], group)
            else ->
                viewModel.commands.selectItem(section.items[index], group)
        }
    }
}
