package ge.tnet.superapp.features.onboarding.intro.setup.codegen

import action.Action
import action.ActionDispatcher
import action.TypedAction

import androidx.lifecycle.SavedStateHandle

import ge.tnet.superapp.core.product.SuperViewModel

import introsetupscreen.IntroSetUpInitialState
import introsetupscreen.IntroSetUpScreenContract

import qB.O_2
import qB.e0_2

import screen.ScreenActions
import screen.ScreenDefaults

import v2.n_2

class IntroSetUpScreenViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    actionsFactory: IntroSetUpScreenActions.ActionsFactory,
) : SuperViewModel(actionDispatcher), IntroSetUpScreenContract {

    private val stateFlow = e0_2.a(IntroSetUpInitialState.invoke(ScreenDefaults))

    override val state: O_2<IntroSetUpScreenContract.State>
        get() = stateFlow

    // Actions are built on first access.
    private val screenStateLazy by lazy {
        // Waiting for the first screenState() call keeps a half-built view model from reaching the
        // factory, and the synchronized lazy default runs create exactly once.
        actionsFactory.create(n_2.a(this), this)
    }

    override fun screenState(): ScreenActions = screenStateLazy

    /**
     * Passes the incoming action back unchanged for every action type.
     */
    override fun onAction(action: Action): Action {
        when (action) {
            is TypedAction -> action::class
            else   -> Unit
        }
        return action
    }
}
