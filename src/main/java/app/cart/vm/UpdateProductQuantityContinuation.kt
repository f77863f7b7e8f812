/*
 * Changes one cart item's quantity by a single step, or removes the item when decreasing from 1,
 * and keeps the cart state in line with the server's answer. It works out the target quantity,
 * applies selectCartItem, sends the quantity to cartRepository on the navigator's dispatcher, then
 * branches on the returned result. On success it rewrites matching items from the response,
 * recomputes selection and totals, and asks for a fresh cart count. On failure it restores the
 * item and shows an error snack bar.
 */
package app.cart.vm

import androidx.lifecycle.viewModelScope
import cart.model.CartItemStateModel
import cart.selection.selectCartItem
import cart.selection.withSelectedTotals
import cart.selection.withSelectionState
import counter.CartItemType
import app.files.formatPlain
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.cart.presentation.vm.CartScreenViewModel
import app.cart.actions.FetchCartItemCountAction.FetchCartItemCountDefault
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun CartScreenViewModel.updateProductQuantityContinuation(
    action: CartItemType,
    cartItem: CartItemStateModel,
) {
    // Example with quantity 3: INCREASE sends 4 and DECREASE sends 2. DELETE always sends 1, not
    // 0.
    val quantityToUpdate = when (action) {
        CartItemType.INCREASE -> cartItem.productQuantity + 1
        // An item in an error state is decreased straight down to the available stock.
        CartItemType.DECREASE -> if (cartItem.error != null) cartItem.stock else cartItem.productQuantity - 1
        CartItemType.DELETE -> 1
    }

    // Only a DECREASE from exactly 1 takes the delete path. An item with an error and quantity 1
    // is therefore deleted, not set to stock.
    val deleteOnZero = cartItem.productQuantity == 1 && action == CartItemType.DECREASE

    if (deleteOnZero) {
        // The deletion is launched in viewModelScope and not awaited, so this function returns
        // before the item is removed.
        viewModelScope.launch {
            DeleteCartItemContinuation(
                this@updateProductQuantityContinuation,
                cartItem.cartItemId,
                false,
            ).invokeSuspend()
        }
    } else {
        // selectCartItem is applied by cartItemId before the request; a failure clears its loading flag.
        stateFlow.update { current ->
            current.copy(
                cartItems = selectCartItem(
                    cartItem.cartItemId,
                    current.cartItems,
                ),
            )
        }

        // The update runs on navigator.dispatcher, and its result is handled by the onSuccess and
        // onFailure chain below.
        withContext(navigator.dispatcher) {
            cartRepository.updateCartItem(
                quantity = quantityToUpdate,
                productIds = cartItem.productId,
            )
        }.onSuccess { response ->
            val current = stateFlow.value
            // The new state is built from a snapshot read outside update, and every item sharing
            // the productId is rewritten, not just this cartItemId.
            val updatedState = current.copy(
                uiState = UiState.OK,
                cartItems = current.cartItems.map { item ->
                    if (item.productId == cartItem.productId) {
                        // A null maximumQuantity leaves stock as the only upper limit for the
                        // increase button. Example: stock 5, maximumQuantity 3 and a response
                        // quantity of 3 disable increase. A quantity of 1 disables decrease.
                        val availableQuantity = response.item.maximumQuantity
                        // An item stays checked, or becomes checked if it is the only cart item or
                        // carries an error.
                        item.copy(
                            productPrice = response.totalPrice.formatPlain(),
                            productQuantity = response.quantity,
                            productQuantityIsLoading = false,
                            totalPrice = response.totalPrice,
                            productChecked =
                                item.productChecked ||
                                        current.cartItems.size == 1 ||
                                        item.error != null,
                            decreaseAmountButtonEnabled =
                                response.quantity > 1,
                            increaseAmountButtonEnabled =
                                response.quantity < item.stock &&
                                        (availableQuantity == null || response.quantity < availableQuantity),
                        )
                    } else {
                        item
                    }
                },
            )

            // The lambda ignores the current value and replaces the whole state with the
            // snapshot-based updatedState.
            stateFlow.update {
                updatedState
                    .withSelectedTotals()
                    .withSelectionState()
            }

            // The cart count is refreshed only after a successful update.
            actionDispatcher.dispatch(
                FetchCartItemCountDefault
            )
        }.onFailure {
            // Unlike the success branch, this matches by cartItemId, so only the requested row is
            // reset.
            stateFlow.update { current ->
                current.copy(
                    cartItems = current.cartItems.map { item ->
                        if (item.cartItemId == cartItem.cartItemId) item.copy(productQuantityIsLoading = false) else item
                    }
                )
            }

            showErrorSnackBar(AlertSnackBarType.ERROR)
        }
    }
}
