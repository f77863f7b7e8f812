/*
 * Maps a cart item to its product id, so items with equal product ids give equal results.
 */
package ge.tnet.superapp.features.cart.presentation.ui

import cart.model.CartItemStateModel

internal object CartItemIdSelector : (CartItemStateModel) -> String {
    override fun invoke(item: CartItemStateModel): String {
        return item.productId
    }
}
