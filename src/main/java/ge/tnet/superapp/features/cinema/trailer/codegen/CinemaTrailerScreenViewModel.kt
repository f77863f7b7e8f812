/*
 * Builds the view model for the trailer screen. It takes the trailer arguments saved under the
 * "args" key, turns them into the first screen state through TrailerInitialState.create, and
 * exposes that state as a read-only StateFlow. Actions come lazily from the factory, which
 * receives viewModelScope and this view model, so args and state are already set when the actions
 * are first used. onAction hands back whatever it is given.
 */
package ge.tnet.superapp.features.cinema.trailer.codegen

import kotlinx.serialization.descriptors.SerialDescriptor

import args.CinemaTrailerArgs

import androidx.lifecycle.SavedStateHandle

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.IdentifiedAction as ScreenAction

import ge.tnet.superapp.core.product.SuperViewModel

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow

import trailer.CinemaTrailerScreen
import trailer.TrailerInitialState

import trailerscreen.CinemaTrailerScreenEntry

import androidx.lifecycle.viewModelScope

public class CinemaTrailerScreenViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    actionsFactory: CinemaTrailerScreenActionsImpl.Factory,
) : SuperViewModel(actionDispatcher), CinemaTrailerScreen {
    override val args: CinemaTrailerArgs

    override val state: StateFlow<CinemaTrailerScreen.State>
    override val actions: CinemaTrailerScreen.Actions by lazy {
        actionsFactory.create(viewModelScope, this)
    }

    init {
        val stateHash: SerialDescriptor = CinemaTrailerScreenEntry.descriptor
    }

    init {
        // The cast targets a nullable type, so an absent or null entry reaches the
        // NullPointerException below, while a value of the wrong type throws ClassCastException.
        this.args = savedStateHandle.get<Any>("args") as CinemaTrailerArgs?
            ?: throw NullPointerException("parcel value not found")

        // This must run after args is assigned, because the initial state is computed from it.
        state = MutableStateFlow(TrailerInitialState.create.invoke(args))
    }

    override fun onAction(action: Action): Action? {
        if (action is ScreenAction) {
            // Resolves the runtime class; the result is not used.
            action::class
        }
        return action
    }
}
