package cart

import cartbutton.ProductDisplayCart
import ge.tnet.superapp.core.ui.models.UiState

/**
 * What the cart footer of a product shows: the add button, a loader or the quantity in the cart
 * ([displayCart]), with the quantity, its upper bound (null: none) and whether a change is running.
 */
data class CartState(
    val uiState: UiState,
    val cartButtonEnabled: Boolean,
    val quantity: Int,
    val maxQuantity: Int?,
    val quantityLoading: Boolean,
    val displayCart: ProductDisplayCart,
)
