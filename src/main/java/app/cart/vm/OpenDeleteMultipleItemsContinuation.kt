/*
 * Counts the checked rows and opens the delete-multiple dialog with that count as its
 * productAmount argument, for example "?productAmount=3" for three checked rows.
 */
package app.cart.vm

import app.ui.action2.NavigateAction
import ge.tnet.superapp.features.cart.presentation.vm.CartScreenViewModel

class OpenDeleteMultipleItemsContinuation(private val viewModel: CartScreenViewModel) {
    operator fun invoke() {
        val amount = viewModel.stateFlow.value.cartItems.count { it.productChecked }
        viewModel.actionDispatcher.dispatch(
            NavigateAction(destination = "DeleteMultipleCartItemsAlertDialogScreen?productAmount=$amount")
        )
    }
}
