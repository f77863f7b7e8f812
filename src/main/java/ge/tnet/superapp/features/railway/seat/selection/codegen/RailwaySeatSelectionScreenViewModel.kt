/*
 * View model for seat selection built on SubscriptionContract: it takes RailwaySeatSelectionArgs
 * from saved state under the key "args", maps them through StateMapper into the initial
 * ScreenState, and lazily creates a SeatSelectionActionRouter bound to viewModelScope as its
 * commands.
 */
package ge.tnet.superapp.features.railway.seat.selection.codegen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import ge.tnet.superapp.core.product.SuperViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import app.args.RailwaySeatSelectionArgs
import subscription.viewmodel.StateMapper
import subscription.viewmodel.SubscriptionContract
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.IdentifiedAction

class RailwaySeatSelectionScreenViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    actionsFactory: SeatSelectionActionRouter.SeatSelectionActionRouterFactory
) : SuperViewModel(actionDispatcher), SubscriptionContract {
    /**
     * A missing args entry throws NullPointerException during construction.
     */
    override val args: RailwaySeatSelectionArgs =
        savedStateHandle.get<RailwaySeatSelectionArgs>("args") ?: throw NullPointerException("parcel value not found")
    override val state: MutableStateFlow<SubscriptionContract.ScreenState> = MutableStateFlow(
        StateMapper.invoke(args)
    )
    /**
     * Returns the incoming action unchanged for every input.
     */
    override fun onAction(action: Action) = action.also {
        if (it is IdentifiedAction) {
            // the class is resolved but not used
            it::class
        }
    }
    /**
     * Created once, on the first access of commands.
     */
    private val actions = lazy { actionsFactory.create(viewModelScope, this) }
    override val commands get() = actions.value
}
