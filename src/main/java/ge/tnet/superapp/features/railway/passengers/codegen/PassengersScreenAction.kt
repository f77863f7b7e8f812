/*
 * Closed set of actions the passengers router can dispatch, each passing a fixed actionId to
 * Action. The router looks up handlers by class, so each subclass needs its own registered
 * handler.
 */
package ge.tnet.superapp.features.railway.passengers.codegen

import app.state.ChangeDirection
import app.passengers.state.PassengerType
import app.ui.action2.Action

sealed class PassengersScreenAction(actionId: String) : Action(actionId) {
    object GetDashboard : PassengersScreenAction(actionId = "GetDashboard")
    data class ToggleDisabledPerson(val isSelected: Boolean) : PassengersScreenAction(actionId = "ToggleDisabledPerson")
    data class ChangeQuantity(val passengerType: PassengerType, val actionType: ChangeDirection) : PassengersScreenAction(actionId = "ChangeQuantity")
}
