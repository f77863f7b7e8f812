/*
 * Closed set of reservation screen actions, each passing a fixed id string to Action; the objects
 * carry no data, while the data classes carry the chosen day and time or the snackbar text and
 * icon.
 */
package app.reservation.events

import app.ui.action2.Action

sealed class ReservationEvent protected constructor(actionId: String?) : Action(actionId) {

    object GetReservationTimesEvent: ReservationEvent("GetReservationTimes")
    
    data class TimeSelectedEvent(val dayId: String, val time: String, val showTimeInCenter: Boolean): ReservationEvent("TimeSelected")

    object MakeReservationEvent : ReservationEvent("MakeReservation")

    data class ShowAlertSnackBarEvent(val alertSnackBarText: String, val icon: Int) : ReservationEvent("ShowAlertSnackBar")

    /**
     * Carries the same "MakeReservation" id as MakeReservationEvent, so the two differ only by
     * type, not by id.
     */
    object RetryReservationEvent : ReservationEvent("MakeReservation")
}
