package product.details.vm

import ge.tnet.superapp.core.navigation.models.AlertSnackBarType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.product.details.presentation.product.vm.ProductDetailsScreenViewModel
import cart.CartAction
import cartbutton.DisplayCart
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update

/**
 * cartButtonEnabled is set back to true on both outcomes, so the cart button never stays disabled
 * after this call.
 */
internal suspend fun ProductDetailsScreenViewModel.deleteProductFromCart() =
    withContext(dispatchers.io) {
        cartRepository.deleteCartItemByProductId(
            productId = listOf(productState.value.productId)
        )
    }.fold(
        onSuccess = {
            productState.update {
                // Success resets the quantity to 0 and shows the add button. A cart count refresh
                // is dispatched afterwards.
                it.copy(
                    productQuantity = 0,
                    displayCart = DisplayCart.DISPLAY_ADD,
                    productQuantityIsLoading = true,
                    cartButtonEnabled = true
                )
            }

            actionDispatcher.dispatch(CartAction.FetchCartItemCountAction.FetchCartItemCountDefault)
        },
        onFailure = { exception ->
            productState.update {
                // Failure keeps the current displayCart, clears the loading flag and shows an
                // error snackbar.
                it.copy(
                    uiState = UiState.Error(exception),
                    showErrorAlertSnackBar = true,
                    cartButtonEnabled = true,
                    productQuantityIsLoading = false,
                    displayCart = it.displayCart,
                )
            }

            this.showAlert(AlertSnackBarType.ERROR)
        }
    )
