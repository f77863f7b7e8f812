/*
 * Checks or unchecks every row in one state update, then reapplies the selection state and
 * selected totals to the new list.
 */
package app.cart.vm

import ge.tnet.superapp.core.ui.models.NeutralCheckBoxState as SelectionState
import cart.selection.withSelectedTotals
import cart.selection.withSelectionState
import ge.tnet.superapp.features.cart.presentation.vm.CartScreenViewModel
import kotlinx.coroutines.flow.update

class ToggleAllItemsContinuation(private val viewModel: CartScreenViewModel) {

    operator fun invoke() {
        viewModel.stateFlow.update { current ->
            val next = when (current.selectionState) {
                SelectionState.CHECKED, SelectionState.NEUTRAL -> false
                SelectionState.UNCHECKED -> true
            }
            current.copy(cartItems = current.cartItems.map { it.copy(productChecked = next) })
                .withSelectionState()
                .withSelectedTotals()
        }
    }
}
