/*
 * Fetches the cart from the view model's repository and returns its result.
 */
package app.cart.vm

import ge.tnet.superapp.features.cart.presentation.vm.CartScreenViewModel

internal class FetchCartContinuation(private val viewModel: CartScreenViewModel) {
    suspend operator fun invoke() = viewModel.cartRepository.getCart()
}
