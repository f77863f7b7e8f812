/*
 * Deletes one cart item through the cart repository and updates the view model's state flow before
 * and after the request. It first sets the state to Loading and passes the item id and the
 * selected flag to withSelectedItem. It then runs the deletion on the navigator's dispatcher. On
 * success it drops the item, recomputes item flags, selection and totals, shows a success snack
 * bar and dispatches a cart item count fetch. On failure it restores OK, calls withSelectedItem
 * with false and shows an error snack bar.
 */
package app.cart.vm

import kotlinx.coroutines.withContext
import app.cart.actions.FetchCartItemCountAction
import cart.repository.CartRepository
import cart.selection.withItemFlags
import cart.selection.withSelectedItem
import cart.selection.withSelectedTotals
import cart.selection.withSelectionState
import cart2.CartScreenState
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.cart.presentation.vm.CartScreenViewModel
import kotlinx.coroutines.flow.update

class DeleteCartItemContinuation(
    private val viewModel: CartScreenViewModel,
    private val cartItemId: String,
    private val selected: Boolean,
) {
    suspend fun invokeSuspend() {
        val model = viewModel
        val s = cartItemId
        val updateFn: (CartScreenState) -> CartScreenState = { state ->
            state.copy(
                uiState = UiState.Loading,
                cartItems = withSelectedItem(s, selected, state.cartItems),
            )
        }
        model.stateFlow.update(updateFn)
        val outcome = withContext(model.navigator.dispatcher) {
            DeleteCartItemRequest(model, s).run()
        }
        if (outcome.isSuccess) {
            val value = model.stateFlow.value
            val list = value.cartItems.filter { it.cartItemId != s }
            // Quantity controls stay enabled only for items whose quantity is not 1, so an item
            // with quantity 1 gets productQuantityEnabled set to false.
            val list1 = list.map { it.copy(productQuantityEnabled = it.productQuantity != 1) }
            val mapped = withItemFlags(value.copy(uiState = UiState.OK, cartItems = list1))
            val finalState = mapped.withSelectionState().withSelectedTotals()
            model.stateFlow.update { finalState }
            val successMsg = model.stringProvider.getString(R.string.cart_screen_delete_cart_item_success_text)
            model.showSnackBar(AlertSnackBarType.SUCCESS, successMsg)
            model.actionDispatcher.dispatch(FetchCartItemCountAction.FetchCartItemCountDefault)
        }
        if (outcome.isFailure) {
            val revertUpdate: (CartScreenState) -> CartScreenState = { state ->
                state.copy(uiState = UiState.OK, cartItems = withSelectedItem(s, false, state.cartItems))
            }
            model.stateFlow.update(revertUpdate)
            model.showErrorSnackBar(AlertSnackBarType.ERROR)
        }
    }

    class DeleteCartItemRequest(
        private val viewModel: CartScreenViewModel,
        private val cartItemId: String,
    ) {
        suspend fun run(): Result<Unit> {
            val repo: CartRepository = viewModel.cartRepository
            val s = cartItemId
            // The single id is sent as a one-element list, the same call used for multi-item
            // deletion.
            return repo.deleteCartItems(listOf(s))
        }
    }
}
