/*
 * Starts checkout for the cart items the user has checked. Without a token it only dispatches a
 * navigation with auth = true and stops. Otherwise it turns on the purchase button's loading flag
 * and sends the checked item ids through SelectedItemsContinuation on the navigator's dispatcher.
 * A success with a payment id navigates to the checkout route as CART processing. A refusal either
 * marks the affected rows and scrolls to the first one, or shows an error snackbar when no
 * per-item errors came back.
 */
package app.cart.vm

import app.navigation.args.CheckoutScreenRoute
import app.ui.action2.NavigateAction
import cart.selection.withSelectedTotals
import cart.selection.withSelectionState
import ge.tnet.superapp.core.data.model.CardProcessingType
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType
import ge.tnet.superapp.features.cart.api.models.InitializeCartCheckoutResponse
import ge.tnet.superapp.features.cart.presentation.ui.CartEffect
import ge.tnet.superapp.features.cart.presentation.vm.CartScreenViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class InitiatePurchaseContinuation(private val viewModel: CartScreenViewModel) {

    suspend operator fun invoke() {
        // A null token means no request is sent; the navigate action with auth = true is the only
        // effect.
        if (viewModel.tokenHolder.getToken(unsafe = false) == null) {
            viewModel.actionDispatcher.dispatch(NavigateAction("Cart", auth = true))
            return
        }
        val success: InitializeCartCheckoutResponse = run {
            viewModel.stateFlow.update { it.copy(purchaseButtonState = it.purchaseButtonState.copy(isLoading = true)) }
            withContext(viewModel.navigator.dispatcher) {
                SelectedItemsContinuation(viewModel).invoke()
            }.getOrElse {
                viewModel.showErrorSnackBar(type = AlertSnackBarType.ERROR)
                return
            } as InitializeCartCheckoutResponse
        }
        viewModel.stateFlow.update { it.copy(purchaseButtonState = it.purchaseButtonState.copy(isLoading = false)) }
        // Both conditions must hold; success = true with a null or empty paymentId is handled as a
        // refusal in the else branch.
        when (success.success && !success.paymentId.isNullOrEmpty()) {
            true -> {
                viewModel.actionDispatcher.dispatch(
                    NavigateAction(
                        destination = CheckoutScreenRoute.buildRoute(
                            paymentId = success.paymentId,
                            cardProcessingType = CardProcessingType.CART,
                        )
                    )
                )
            }

            else -> {
                // Each error is matched to a row by itemId against cartItemId; the first match
                // wins if ids repeat.
                if (success.errors.isNotEmpty()) {
                    viewModel.stateFlow.update { state ->
                        state.copy(
                            cartItems = state.cartItems.map { item ->
                                val checkoutError =
                                    success.errors.find { it.itemId == item.cartItemId }
                                when (checkoutError != null) {
                                    true -> {
                                        // Stock decides the row: stock 0 unchecks it and disables
                                        // decrease, while stock 3 keeps it checked with decrease
                                        // enabled; the message and stock are stored on the row.
                                        val stock = checkoutError.stock
                                        item.copy(
                                            productChecked = stock > 0,
                                            decreaseAmountButtonEnabled = stock > 0,
                                            error = checkoutError.message,
                                            stock = stock
                                        )
                                    }

                                    // Rows without a matching error are kept unchanged, including
                                    // any error they already carried.
                                    false -> item
                                }
                            }
                        ).withSelectionState().withSelectedTotals()
                    }

                    // Reads the state after the update so the index matches the new list; with
                    // errors at positions 2 and 4 it scrolls to 2, and -1 (no error) dispatches
                    // nothing.
                    viewModel.stateFlow.value.cartItems
                        .indexOfFirst { it.error != null }
                        .takeIf { it >= 0 }
                        ?.let { firstErrorIndex ->
                            viewModel.actionDispatcher.dispatch(CartEffect.ScrollToPosition(firstErrorIndex))
                        }
                } else {
                    // The request succeeded but gave neither a payment id nor item errors, so only
                    // a generic error is shown.
                    viewModel.showErrorSnackBar(type = AlertSnackBarType.ERROR)
                }
            }
        }
    }
}
