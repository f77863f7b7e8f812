/*
 * Builds the view model for the seat selection screen. It reads the navigation arguments stored
 * under the "args" key of the SavedStateHandle, derives the initial screen state from them, and
 * exposes that state as a read-only StateFlow. The actions object is created lazily from the
 * factory with the view model's coroutine scope and the view model itself, so it is built on first
 * access, after both init blocks have set args and state. onAction returns each action it receives
 * unchanged.
 */
package ge.tnet.superapp.features.cinema.seat.selection.codegen

import kotlinx.serialization.descriptors.SerialDescriptor

import args.CinemaSeatSelectionArgs

import androidx.lifecycle.SavedStateHandle

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.IdentifiedAction as ScreenAction

import ge.tnet.superapp.core.product.SuperViewModel

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow

import seatselection.CinemaSeatSelectionScreen
import seatselection.SeatSelectionInitialState

import seatselectionscreen.CinemaSeatSelectionScreenEntry

import androidx.lifecycle.viewModelScope

public class CinemaSeatSelectionScreenViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    actionsFactory: CinemaSeatSelectionScreenActionsImpl.Factory,
) : SuperViewModel(actionDispatcher), CinemaSeatSelectionScreen {
    override val args: CinemaSeatSelectionArgs

    override val state: StateFlow<CinemaSeatSelectionScreen.State>
    override val actions: CinemaSeatSelectionScreen.Actions by lazy {
        actionsFactory.create(viewModelScope, this)
    }

    init {
        val stateHash: SerialDescriptor = CinemaSeatSelectionScreenEntry.descriptor
    }

    init {
        // A missing key or a stored null ends in NullPointerException, while a value of any other
        // type makes the cast throw ClassCastException.
        this.args = savedStateHandle.get<Any>("args") as CinemaSeatSelectionArgs?
            ?: throw NullPointerException("parcel value not found")

        state = MutableStateFlow(SeatSelectionInitialState.create.invoke(args))
    }

    override fun onAction(action: Action): Action? {
        if (action is ScreenAction) {
            // Resolves the runtime class; the result is not used.
            action::class
        }
        return action
    }
}
