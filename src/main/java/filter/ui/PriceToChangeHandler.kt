/*
 * Handles edits to the upper price bound. It sends showPriceRange a range made of the typed value
 * and the lower bound from the state captured at construction, using an empty string when that
 * state has no range.
 */
package filter.ui

import filter.screen.FilterScreenContract
import ge.tnet.superapp.features.filter.common.model.PriceRange

internal class PriceToChangeHandler(
    private val state: FilterScreenContract.FilterScreenState,
    private val viewModel: FilterScreenContract
) : Function1<String, Unit> {
    override fun invoke(newPriceTo: String) {
        viewModel.commands.showPriceRange(
            range = PriceRange(
                state.selectedFilters.priceRange?.priceFrom ?: "",
                newPriceTo
            )
        )
    }
}
