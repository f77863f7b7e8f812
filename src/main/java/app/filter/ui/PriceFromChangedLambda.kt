/*
 * Sends an edited 'from' price to commands.showMessage with the captured state's 'to' price, or
 * empty if there is no range.
 */
package app.filter.ui

import filters.screen.FiltersContract

public class PriceFromChangedLambda(
    public val viewModel: FiltersContract,
    public val state: FiltersContract.FiltersState,
) : (String) -> Unit {
    public override fun invoke(value: String) {
        viewModel.commands.showMessage(value, state.priceRange?.priceTo ?: "")
    }
}
