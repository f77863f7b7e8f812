/*
 * Actions the seat-selection router dispatches, each with a fixed actionId. ShowSnackBar's type
 * defaults to "ERROR" when it is built without one.
 */
package ge.tnet.superapp.features.railway.seat.selection.codegen

import app.ui.action2.Action

sealed class SeatSelectionScreenAction(actionId: String) : Action(actionId) {
    object PageIsReady : SeatSelectionScreenAction(actionId = "PageIsReady")
    data class HandleEvent(val data: String) : SeatSelectionScreenAction(actionId = "HandleEvent")
    data class ShowSnackBar(val title: String, val type: String = "ERROR") : SeatSelectionScreenAction(actionId = "ShowSnackBar")
}
