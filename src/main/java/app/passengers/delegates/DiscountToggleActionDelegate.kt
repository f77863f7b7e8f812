/*
 * Handles a ToggleDisabledPerson action by resetting every passenger row's counter and the
 * screen-level counts, and by storing the new disabled-passenger choice. It reads the current
 * state once, builds the new rows, then writes everything back in a single state update.
 */
package app.passengers.delegates

import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import app.passengers.PassengersContract
import app.passengers.state.PassengerType
import app.ui.action2.Action
import ge.tnet.superapp.features.railway.passengers.codegen.PassengersScreenAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class DiscountToggleActionDelegate() : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {

    override fun handle(coroutineScope: CoroutineScope, screen: ScreenModel<*, *, *, *>, screenAction: Action) {
        // Both casts throw ClassCastException if a different screen or action is routed to this
        // handler.
        val screenModel = screen as PassengersContract
        val action = screenAction as PassengersScreenAction.ToggleDisabledPerson
        val passengersQuantityState = screenModel.state.value.passengersQuantityState
        val isDisabledPerson = action.isSelected

        // Toggling resets the counters to a single adult passenger
        val newPassengersQuantityState = passengersQuantityState?.let { currentState ->
            val updatedPassengers = currentState.passengers.map { passenger ->
                passenger.copy(
                    mechanicalCounterState = passenger.mechanicalCounterState.copy(
                        current = if (passenger.type == PassengerType.TEENAGER) 0 else 1,
                        totalQuantity = 1,
                        isEnabled = !isDisabledPerson
                    )
                )
            }
            // Example: after the reset a teenager row has current 0 and an adult row has current
            // 1, and every row has totalQuantity 1.
            currentState.copy(passengers = updatedPassengers)
        } ?: return

        // Runs only when passengersQuantityState was non-null; a null state returns early and
        // leaves the disabled-passenger selection unchanged too.
        screenModel.state.update {
            it.copy(
                passengersQuantityState = newPassengersQuantityState,
                disabledPassengerState = it.disabledPassengerState?.copy(isSelected = isDisabledPerson),
                adultQuantity = 1,
                teenagerQuantity = 0,
                totalQuantity = 1,
            )
        }
    }

}
