/*
 * Backs the force-update screen by holding its state in a flow seeded from ForceUpdateInitialState
 * with ScreenDefaults and exposing it read-only. Actions come from the injected factory, built
 * once against this view model and its scope.
 */
package ge.tnet.superapp.features.maintenance.forceUpdate.codegen

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.IdentifiedAction as TypedAction

import androidx.lifecycle.SavedStateHandle

import forceupdatescreen.ForceUpdateInitialState
import forceupdatescreen.ForceUpdateScreenContract

import ge.tnet.superapp.core.product.SuperViewModel

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow

import screen.ScreenActions
import screen.ScreenDefaults

import androidx.lifecycle.viewModelScope

class ForceUpdateScreenViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    actionsFactory: ForceUpdateScreenActions.ActionsFactory,
) : SuperViewModel(actionDispatcher), ForceUpdateScreenContract {

    /**
     * Private mutable holder; the state property below exposes it as a read-only StateFlow.
     */
    private val stateFlow = MutableStateFlow(ForceUpdateInitialState.invoke(ScreenDefaults))

    override val state: StateFlow<ForceUpdateScreenContract.State>
        get() = stateFlow

    // Actions are built on first access.
    private val screenStateLazy by lazy {
        // Through viewModelScope, coroutines the actions start are cancelled when this view model
        // is cleared.
        actionsFactory.create(viewModelScope, this)
    }

    override fun screenState(): ScreenActions = screenStateLazy

    override fun onAction(action: Action): Action {
        when (action) {
            is TypedAction -> action::class
            else   -> Unit
        }
        // Returns the action unchanged, whichever branch matched.
        return action
    }
}
