/*
 * View model for the passenger details screen. On construction it reads the navigation args from
 * the saved state, maps them to the first screen state, and prepares both dispatchers lazily. Both
 * dispatchers are bound to viewModelScope and to this instance. commands exposes the action
 * dispatcher for the UI, and onAction sends this screen's events through the event dispatcher.
 * Other actions are returned untouched.
 */
package ge.tnet.superapp.features.railway.passenger.details.codegen

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.IdentifiedAction
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.args.RailwayPassengerDetailsArgs
import ge.tnet.superapp.core.product.SuperViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import passengerdetails.PassengerDetailsNavArgs
import railway.passengers.PassengerDetailsContract
import railway.passengers.PassengerDetailsStateMapper

class RailwayPassengerDetailsScreenViewModel(
  savedStateHandle: SavedStateHandle,
  actionDispatcher: ActionDispatcher,
  actionsFactory: PassengerDetailsActionDispatcher.ActionDispatcherFactory,
  eventsFactory: PassengerDetailsEventDispatcher.EventDispatcherFactory
) : SuperViewModel(actionDispatcher), PassengerDetailsContract {

  override val args: RailwayPassengerDetailsArgs

  private val stateFlow: MutableStateFlow<PassengerDetailsContract.State>

  /**
   * Lazy creation builds the dispatcher on first use, after the constructor has finished, rather
   * than handing out this during init.
   */
  private val commandsLazy: Lazy<PassengerDetailsContract.View2>

  override val commands: PassengerDetailsContract.View2
    get() = commandsLazy.value

  override val state: MutableStateFlow<PassengerDetailsContract.State>
    get() = stateFlow

  private val eventDispatcher: Lazy<PassengerDetailsContract.Effect>

  init {
    val argsNavType = PassengerDetailsNavArgs.argsNavType
    // The args must be stored under the key "args"; if they are absent, construction fails with an
    // exception and the screen never gets a state.
    args = savedStateHandle.get<RailwayPassengerDetailsArgs>("args")
      ?: throw NullPointerException("parcel value not found")
    // The mapper is called like a function on args to build the first state before stateFlow is
    // assigned.
    val initState = PassengerDetailsStateMapper(this)
    stateFlow = MutableStateFlow(initState(args))
    commandsLazy = lazy {
      actionsFactory.create(
        scope = viewModelScope,
        screen = this,
      )
    }
    eventDispatcher = lazy {
      eventsFactory.create(
        scope = viewModelScope,
        screen = this,
      )
    }
  }

  /**
   * Branch order matters: a PassengerDetailsEvent is also an IdentifiedAction, so its branch must
   * come first or it would never reach the event dispatcher.
   */
  override fun onAction(action: Action): Action? {
    when (action) {
      is PassengerDetailsEvent -> return eventDispatcher.value.reduce(action)
      // Events of other screens pass through unchanged
      is IdentifiedAction -> action::class
    }
    // Reached for all other actions, including other screens' identified actions, which return
    // here unchanged for later handlers.
    return action
  }
}
