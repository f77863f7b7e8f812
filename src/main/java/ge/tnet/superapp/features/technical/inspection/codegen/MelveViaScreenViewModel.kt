/*
 * Backs the MelveVia screen. It reads its arguments from saved state, seeds a state flow from
 * them, and exposes a dispatcher that turns UI callbacks into actions.
 */
package ge.tnet.superapp.features.technical.inspection.codegen

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.IdentifiedAction
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import ge.tnet.superapp.core.product.SuperViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import app.vehicle.check.VehicleCheckContract
import app.vehicle.check.VehicleNumberReducer

class MelveViaScreenViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    actionsFactory: MelveViaActionDispatcher.Factory
) : SuperViewModel(actionDispatcher), VehicleCheckContract {

    /**
     * Construction fails if nothing is stored under args, so the screen must always be opened with
     * that key.
     */
    override val args: VehicleCheckContract.VehicleCheckArgs =
        savedStateHandle.get<VehicleCheckContract.VehicleCheckArgs>("args")
            ?: throw NullPointerException("parcel value not found")

    /**
     * args is declared above, so it is already set when the reducer reads it here.
     */
    override val state: MutableStateFlow<VehicleCheckContract.VehicleCheckState> =
        MutableStateFlow(VehicleNumberReducer(this).invoke(args))

    /**
     * The dispatcher is built lazily on first access, after construction, so the factory receives
     * a fully initialised view model along with its viewModelScope.
     */
    override val commands: VehicleCheckContract.VehicleCheckListener by lazy {
        actionsFactory.create(viewModelScope, this)
    }

    override fun onAction(action: Action): Action {
        when (action) {
            is IdentifiedAction -> action::class
        }
        // Every action is returned unchanged.
        return action
    }

}
