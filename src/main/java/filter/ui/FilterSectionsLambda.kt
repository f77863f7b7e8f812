/*
 * Adds one lazy-list item per section in the state's data, in list order. Each item draws a
 * divider, a header chip and a body chosen by the section's item type. Tapping the chip sends the
 * section's title and id, with the category id from the presenter's args, to onRangeChanged.
 */
package filter.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import androidx.compose.ui.Modifier
import app.theme.sizes.SuperTheme
import filter.screen.FilterScreenContract
import ge.tnet.superapp.features.filter.common.model.FiltersItemType

class FilterSectionsLambda(
    private val state: FilterScreenContract.FilterScreenState,
    private val presenter: FilterScreenContract
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        state.data.items.forEach { section ->
            lazyColumn.item {
                Divider(color = SuperTheme.colors.neutral.divider)
                Spacer(modifier = Modifier.height(SuperTheme.sizes.spacing.sectionPadding))
                Column(
                    modifier = Modifier.padding(horizontal = SuperTheme.sizes.spacing.sectionPadding)
                ) {
                    // The chip receives the title, whether the section has any details, and its
                    // selection count.
                    FilterChip(
                        section.title, section.details.isNotEmpty(), section.selectionCount
                    ) {
                        (presenter.commands as FilterScreenContract.FilterScreenView).onRangeChanged(
                            section.title, presenter.args.categoryId, section.id
                        )
                    }
                    Spacer(modifier = Modifier.height(SuperTheme.sizes.spacing.textGap))
                    // INPUT shows the price range body, while SHORTCUTS and PILL share
                    // FilterSectionItems. Any other type leaves the item with only its divider and
                    // chip.
                    when (section.itemsType) {
                        FiltersItemType.INPUT -> PriceRangeSection(
                            presenter, section, state
                        )

                        FiltersItemType.SHORTCUTS -> FilterSectionItems(presenter, section)

                        FiltersItemType.PILL -> FilterSectionItems(presenter, section)

                        else -> {
                            // do nothing
                        }
                    }

                }
            }
        }
    }
}
