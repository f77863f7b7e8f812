/*
 * Removes the current product from the cart on the IO dispatcher, then folds the result. On
 * success the quantity state is reset and an action is dispatched to refetch the cart item count.
 * On failure the error is stored in state and a cart error snackbar is shown.
 */
package product.details.vm

import ge.tnet.superapp.core.navigation.models.AlertSnackBarType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.product.details.presentation.product.vm.ProductDetailsScreenViewModel
import app.cart.actions.FetchCartItemCountAction
import cartbutton.ProductDisplayCart
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update

/**
 * productQuantityEnabled (the cart buttons) is set back to true on both outcomes, so the cart button never stays disabled
 * after this call.
 */
internal suspend fun ProductDetailsScreenViewModel.deleteProductFromCart() =
    withContext(dispatchers.io) {
        // A one-element list holding only the current product id is sent.
        cartRepository.deleteCartItemByProductId(
            productIds = listOf(state.value.productId)
        )
    }.fold(
        onSuccess = {
            state.update {
                // Resets to zero quantity and the add display, so the screen shows the product as
                // not in the cart.
                it.copy(
                    productQuantity = 0,
                    displayCart = ProductDisplayCart.DISPLAY_ADD,
                    productQuantityIsLoading = false,
                    productQuantityEnabled = true
                )
            }

            actionDispatcher.dispatch(FetchCartItemCountAction.FetchCartItemCountDefault)
        },
        onFailure = { exception ->
            state.update {
                // displayCart is copied from the current state, so a failed delete leaves the cart
                // display unchanged; the error snackbar flag is set here and a snackbar is also
                // requested just below.
                it.copy(
                    uiState = UiState.Error(exception),
                    showErrorAlertSnackBar = true,
                    productQuantityEnabled = true,
                    productQuantityIsLoading = false,
                    displayCart = it.displayCart,
                )
            }

            this.showCartErrorSnackBar(AlertSnackBarType.ERROR)
        }
    )
