/*
 * Backs the checkout form details screen. Navigation arguments are read once from the
 * SavedStateHandle and seed a state flow that nothing in this class changes afterwards. The
 * actions object is built lazily, on the first screenActions() call, from the view model's scope
 * and the view model itself. Every action passes through onAction unchanged.
 */
package ge.tnet.superapp.features.checkout.form.details.form.codegen

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.IdentifiedAction as ScreenAction
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import formcontract.CheckoutFormDetailsContract
import formcontract.CheckoutFormDetailsInitialState
import ge.tnet.superapp.core.product.SuperViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import navargs.CheckoutFormDetailsArgs
import routing.toArgs
import screen.ScreenEffects as ScreenActions
import screen.ScreenArgs

class CheckoutFormDetailsScreenViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    actionsFactory: CheckoutFormDetailsScreenActions.Factory,
) : SuperViewModel(actionDispatcher), CheckoutFormDetailsContract {

    /**
     * Declared before state because the state initializer reads args, and field initializers run
     * top to bottom.
     */
    private val args: CheckoutFormDetailsArgs = savedStateHandle.toArgs(CheckoutFormDetailsArgs::class)

    override val state: StateFlow<CheckoutFormDetailsContract.State> =
        MutableStateFlow(CheckoutFormDetailsInitialState(args))
    override fun screenArgs(): ScreenArgs = args

    private val actions: CheckoutFormDetailsContract.Actions by lazy {
        actionsFactory.create(viewModelScope, this)
    }
    override fun screenActions(): ScreenActions = actions

    override fun onAction(action: Action): Action? {
        when (action) {
            // The action's class is resolved; the result is not used.
            is ScreenAction -> action::class
        }
        // Every action is returned as is, so this view model never consumes one.
        return action
    }
}
