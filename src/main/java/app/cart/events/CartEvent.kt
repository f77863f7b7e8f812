/*
 * Defines the closed set of cart actions as subclasses of the shared Action type, each passing a
 * fixed string id to it; the singletons carry no data, while the data classes carry the cart item
 * or item id the action targets.
 */
package app.cart.events

import app.ui.action2.Action
import cart.model.CartItemStateModel
import counter.CartItemType

sealed class CartEvent(id: String) : Action(id) {

    sealed class NamedCartEvent(actionId: String) : CartEvent(actionId)

    object LoadCart : NamedCartEvent("LoadCart")

    object ToggleAllItemSelection: NamedCartEvent("ToggleAllItemSelection")

    data class ToggleCartItemSelection(
        val cartItem: CartItemStateModel
    ) : NamedCartEvent("ToggleCartItemSelection")

    object DeleteSelectedCartItems : NamedCartEvent("DeleteSelectedCartItems")

    data class DeleteCartItem(
        val cartItemId: String
    ) : NamedCartEvent("DeleteCartItem")

    /**
     * The id passed here is not the object name, so anything matching on the id string sees
     * ConfirmedSelectedCartItemsDelete.
     */
    object ConfirmSelectedItemsDelete : NamedCartEvent("ConfirmedSelectedCartItemsDelete")

    data class UpdateProductQuantity(
        val type: CartItemType,
        val cartItem: CartItemStateModel
    ) : NamedCartEvent("UpdateProductQuantity")

    object Refresh : NamedCartEvent("Refresh")

    object PurchaseButtonClicked : NamedCartEvent("PurchaseButtonClicked")
}
