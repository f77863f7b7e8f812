package ge.tnet.superapp.features.cinema.seat.selection.codegen

import H3.V_2

import args.CinemaSeatSelectionArgs

import androidx.lifecycle.SavedStateHandle

import dispatcher.Action
import dispatcher.ActionDispatcher
import dispatcher.ScreenAction

import ge.tnet.superapp.core.product.SuperViewModel

import qB.O_2
import qB.e0_2

import seatselection.CinemaSeatSelectionScreen
import seatselection.SeatSelectionInitialState

import seatselectionscreen.CinemaSeatSelectionScreenEntry

import v2.n_2

public class CinemaSeatSelectionScreenViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    actionsFactory: CinemaSeatSelectionScreenActionsImpl.Factory,
) : SuperViewModel(actionDispatcher), CinemaSeatSelectionScreen {
    override val args: CinemaSeatSelectionArgs

    override val state: O_2<CinemaSeatSelectionScreen.State>
    /**
     * Lazy, so the actions are created on first use, after both init blocks have set args and
     * state.
     */
    override val actions: CinemaSeatSelectionScreen.Actions by lazy {
        actionsFactory.create(n_2.a(this), this)
    }

    init {
        val stateHash: V_2 = CinemaSeatSelectionScreenEntry.descriptor
    }

    /**
     * The view model cannot be built without arguments: a missing or null "args" entry throws
     * NullPointerException here.
     */
    init {
        this.args = savedStateHandle.b("args") as CinemaSeatSelectionArgs?
            ?: throw NullPointerException("parcel value not found")

        // The initial state is derived from args, so this assignment must stay after args is set.
        state = e0_2.a(SeatSelectionInitialState.create.invoke(args))
    }

    /**
     * Every action is returned unchanged, so this view model never consumes one.
     */
    override fun onAction(action: Action): Action? {
        if (action is ScreenAction) {
            // Resolves the runtime class; the result is not used.
            action::class
        }
        return action
    }
}
