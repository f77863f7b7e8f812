package ge.tnet.superapp.features.wowchy.quantityselector.codegen

import app.ui.action2.ActionDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import quantityselector.WowchyQuantitySelectorScreenContract

/**
 * The selector's buttons: plus and minus move the quantity by one within the bounds (a press at a
 * bound changes nothing), and confirm sends the chosen quantity as the screen's event.
 */
internal class WowchyQuantitySelectorScreenActionsImpl(
    private val scope: CoroutineScope,
    private val screen: WowchyQuantitySelectorScreenContract,
    private val actionDispatcher: ActionDispatcher,
) : WowchyQuantitySelectorScreenContract.Actions {

    private val state get() = screen.state as MutableStateFlow<WowchyQuantitySelectorScreenContract.State>

    override fun onIncrease() = state.update { if (it.canIncrease) it.copy(quantity = it.quantity + 1) else it }

    override fun onDecrease() = state.update { if (it.canDecrease) it.copy(quantity = it.quantity - 1) else it }

    override fun onConfirm() {
        val current = state.value
        actionDispatcher.dispatch(WowchyQuantitySelectorScreenEventAction.QuantitySelected(current.id, current.quantity))
    }

    /** Builds the actions of one view model, in its scope. */
    fun interface Factory {
        fun create(scope: CoroutineScope, screen: WowchyQuantitySelectorScreenViewModel): WowchyQuantitySelectorScreenActionsImpl
    }
}
