package filter.ui

import filter.screen.FilterScreenContract
import ge.tnet.superapp.features.filter.common.model.PriceRange

// Updates the lower price bound, keeping the current upper bound
class PriceRangeInputHandler(
    private val state: FilterScreenContract.FilterScreenState,
    private val screen: FilterScreenContract,
) : (String) -> Unit {
    /**
     * Replaces the range with the new lower bound and the current upper bound, e.g. ("10","50")
     * with input "15" gives ("15","50"). With no range set, the upper bound is "".
     */
    override fun invoke(it: String) {
        screen.commands.showPriceRange(PriceRange(it, state.selectedFilters.priceRange?.priceTo ?: ""))
    }
}
