/*
 * Applies a ChangeQuantity action to the passenger rows. Every row's shared total moves by one in
 * the action's direction, while only the matching type's own count moves. The screen-level adult,
 * teenager and total counts are then rebuilt from the new rows. State is read through state.value
 * while the rows are built, then written in one update.
 */
package app.passengers.delegates

import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import app.passengers.PassengersContract
import app.passengers.state.PassengerType
import app.state.ChangeDirection
import app.ui.action2.Action
import ge.tnet.superapp.features.railway.passengers.codegen.PassengersScreenAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class PassengerCountActionDelegate : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {

    override fun handle(coroutineScope: CoroutineScope, screen: ScreenModel<*, *, *, *>, screenAction: Action) {
        val screenModel = screen as PassengersContract
        val action = screenAction as PassengersScreenAction.ChangeQuantity
        val passengersQuantityState = screenModel.state.value.passengersQuantityState

        // A null passengersQuantityState makes the handler return without any update.
        val newPassengersQuantityState = passengersQuantityState?.let { currentState ->
            val updatedPassengers = currentState.passengers.map { passenger ->
                val currentMechanicalState = passenger.mechanicalCounterState
                // The total is adjusted on every row, not only the selected one, so all rows keep
                // the same totalQuantity. Example: adults 1, teenagers 0 and total 1, then
                // INCREASE on TEENAGER, gives total 2 on both rows and teenager current 1.
                val newTotal = applyCounterAction(
                    value = currentMechanicalState.totalQuantity,
                    type = action.actionType,
                )
                // Only the counter of the selected passenger type changes
                val newCurrent = if (passenger.type == action.passengerType) {
                    applyCounterAction(
                        value = currentMechanicalState.current,
                        type = action.actionType,
                    )
                } else {
                    currentMechanicalState.current
                }
                // canIncrement is recomputed against maxTotalQuantity and the disabled-passenger
                // choice, so reaching the cap disables Plus on every row at once.
                passenger.copy(
                    mechanicalCounterState = currentMechanicalState.copy(
                        current = newCurrent,
                        totalQuantity = newTotal,
                        isEnabled = newTotal < currentMechanicalState.maxTotalQuantity &&
                            screenModel.state.value.disabledPassengerState?.isSelected != true,
                    )
                )
            }
            currentState.copy(passengers = updatedPassengers)
        } ?: return

        // The screen-level total is the sum of the updated rows' counters.
        screenModel.state.update { screenState ->
            val newTotalQuantity = newPassengersQuantityState
                .passengers.sumOf { it.mechanicalCounterState.current }
            // adultQuantity and teenagerQuantity fall back to 0 when no row of that type exists;
            // the rows' own totalQuantity field is not used for the screen total.
            screenState.copy(
                passengersQuantityState = newPassengersQuantityState,
                adultQuantity = newPassengersQuantityState
                    .passengers.find { it.type == PassengerType.ADULT }?.mechanicalCounterState?.current ?: 0,
                teenagerQuantity = newPassengersQuantityState
                    .passengers.find { it.type == PassengerType.TEENAGER }?.mechanicalCounterState?.current ?: 0,
                totalQuantity = newTotalQuantity,
            )
        }
    }

    /**
     * Moves the value by exactly one in the given direction; for example, 3 with DECREASE gives 2
     * and 3 with INCREASE gives 4.
     */
    private fun applyCounterAction(value: Int, type: ChangeDirection): Int {
        return when (type) {
            ChangeDirection.INCREASE -> value + 1
            ChangeDirection.DECREASE -> value - 1
        }
    }
}
