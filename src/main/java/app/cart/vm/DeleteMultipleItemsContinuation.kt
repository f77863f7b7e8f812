/*
 * Deletes every checked cart item with one repository call and tracks the request in the view
 * model's state flow. It first sets Loading and turns on displayDeleteCartLoader for all items.
 * Only then does it read the ids of items marked productChecked, so they come from the already
 * updated state. The request runs on the navigator's dispatcher. On success the deleted ids are
 * removed, loaders are cleared, flags, selection and totals are recomputed, a success snack bar is
 * shown and the cart item count is refetched. On failure every loader is cleared, the state
 * returns to OK and an error snack bar is shown.
 */
package app.cart.vm

import kotlinx.coroutines.withContext
import app.cart.actions.FetchCartItemCountAction
import cart.repository.CartRepository
import cart.selection.withItemFlags
import cart.selection.withSelectedTotals
import cart.selection.withSelectionState
import cart2.CartScreenState
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.cart.presentation.vm.CartScreenViewModel
import kotlinx.coroutines.flow.update

class DeleteMultipleItemsContinuation(
    private val viewModel: CartScreenViewModel,
) {
    suspend fun invokeSuspend() {
        val model = viewModel
        val updateFn: (CartScreenState) -> CartScreenState = { state ->
            state.copy(
                uiState = UiState.Loading,
                cartItems = state.cartItems.map { it.copy(displayDeleteCartLoader = true) },
            )
        }
        model.stateFlow.update(updateFn)
        // If no item is checked, this list is empty and the empty list is still sent to the
        // repository.
        val selectedIds: List<String> = model.stateFlow.value.cartItems
            .filter { it.productChecked }
            .map { it.cartItemId }
        val outcome = withContext(model.navigator.dispatcher) {
            DeleteMultipleItemsRequest(model, selectedIds).run()
        }
        if (outcome.isSuccess) {
            val value = model.stateFlow.value
            val remaining = value.cartItems.filter { !selectedIds.contains(it.cartItemId) }
            val unflagged = remaining.map { it.copy(displayDeleteCartLoader = false) }
            // The lambda keeps current's other fields but replaces its cart items with the list
            // filtered above.
            model.stateFlow.update { current ->
                withItemFlags(current.copy(uiState = UiState.OK, cartItems = unflagged))
                    .withSelectionState()
                    .withSelectedTotals()
            }
            val successMsg = model.stringProvider.getString(R.string.cart_screen_delete_multiple_cart_item_success_text)
            model.showSnackBar(AlertSnackBarType.SUCCESS, successMsg)
            model.actionDispatcher.dispatch(FetchCartItemCountAction.FetchCartItemCountDefault)
        }
        if (outcome.isFailure) {
            model.stateFlow.update { current ->
                current.copy(
                    uiState = UiState.OK,
                    cartItems = current.cartItems.map { it.copy(displayDeleteCartLoader = false) },
                )
            }
            model.showErrorSnackBar(AlertSnackBarType.ERROR)
        }
    }

    class DeleteMultipleItemsRequest(
        private val viewModel: CartScreenViewModel,
        private val ids: List<String>,
    ) {
        suspend fun run(): Result<Unit> {
            val repo: CartRepository = viewModel.cartRepository
            val idList = ids
            return repo.deleteCartItems(idList)
        }
    }
}
