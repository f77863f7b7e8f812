package filter.ui

import ge.tnet.superapp.features.filter.common.model.PriceRange

/**
 * The kept priceFrom comes from the state snapshot passed in, so each recomposition needs a new
 * instance to see fresh values.
 */
internal class PriceToChangeHandler(
    private val state: FilterScreenState,
    private val viewModel: FilterScreenViewModel
) : Function1<String, Unit> {
    override fun invoke(newPriceTo: String) {
        viewModel.commands.showPriceRange(
            priceRange = PriceRange(
                state.selectedFilters.priceRange?.priceFrom ?: "",
                newPriceTo
            )
        )
    }
}
