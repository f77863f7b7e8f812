/*
 * Asks the view model's products object for its next items and adds no state handling of its own.
 */
package product.listing.coroutines

import ge.tnet.superapp.features.product.listing.presentation.vm.ProductsScreenViewModel

internal class LoadNextItems(
    private val viewModel: ProductsScreenViewModel
) {
    suspend operator fun invoke() {
        with(viewModel) {
            products.loadNextItems()
        }
    }
}
