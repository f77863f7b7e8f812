/*
 * Backs the intro screen by keeping its state in a flow that starts from IntroInitialState built
 * with ScreenDefaults and is exposed read-only. Actions are created once by the injected factory,
 * bound to this view model and its scope.
 */
package ge.tnet.superapp.features.onboarding.into.codegen

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.IdentifiedAction as TypedAction

import androidx.lifecycle.SavedStateHandle

import ge.tnet.superapp.core.product.SuperViewModel

import introscreen.IntroInitialState
import introscreen.IntroScreenContract

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow

import screen.ScreenActions
import screen.ScreenDefaults

import androidx.lifecycle.viewModelScope

class IntroScreenViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    actionsFactory: IntroScreenActions.ActionsFactory,
) : SuperViewModel(actionDispatcher), IntroScreenContract {

    /**
     * Private mutable holder; the state property below publishes it as a read-only StateFlow.
     */
    private val stateFlow = MutableStateFlow(IntroInitialState.invoke(ScreenDefaults))

    override val state: StateFlow<IntroScreenContract.State>
        get() = stateFlow

    // Actions are built on first access.
    private val screenStateLazy by lazy {
        // Through viewModelScope, coroutines these actions launch end when this view model is
        // cleared.
        actionsFactory.create(viewModelScope, this)
    }

    override fun screenState(): ScreenActions = screenStateLazy

    override fun onAction(action: Action): Action {
        when (action) {
            is TypedAction -> action::class
            else   -> Unit
        }
        // The action goes back unchanged, whichever branch matched.
        return action
    }
}
