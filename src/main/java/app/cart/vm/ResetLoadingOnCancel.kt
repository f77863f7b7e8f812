/*
 * A completion-style callback that ignores the throwable, clears the view model's current job and
 * applies withItemsFlag(true) to the state.
 */
package app.cart.vm

import cart.selection.withItemsFlag
import ge.tnet.superapp.features.cart.presentation.vm.CartScreenViewModel
import kotlinx.coroutines.flow.update

class ResetLoadingOnCancel(private val viewModel: CartScreenViewModel) :
    (Throwable?) -> Unit {
    override fun invoke(t: Throwable?) {
        viewModel.currentJob = null
        viewModel.stateFlow.update { it.withItemsFlag(true) }
    }
}
