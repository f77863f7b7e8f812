/*
 * Arguments for the time picker screen: the selected reservation day.
 */
package app.reservation.time

import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationTimesStateModel

data class TimePickerScreenArgs(
    val reservationDay: ReservationTimesStateModel
)
