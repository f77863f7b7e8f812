package app.selecttime.coroutines

import app.reservation.days.ReservationDayItem
import app.reservation.days.ReservationTimeItem
import app.ui.reservation.SelectTimeScreenState
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationTimesStateModel

/**
 * One day of the server's reservation times as the time list shows it; a day without slots is a
 * holiday row.
 */
fun ReservationTimesStateModel.toReservationDayItem() = ReservationDayItem(
    id = id,
    fullDate = date.fullDate,
    num = date.num,
    numColor = date.numColor,
    month = date.month,
    day = date.day,
    hasTimeSlots = timeSlots.isNotEmpty(),
    timeSlots = timeSlots.map { ReservationTimeItem(it.time, it.available, it.selected) }
)

/**
 * The selected slot of the screen, or null while none is selected.
 */
fun findSelectedTime(state: SelectTimeScreenState): ReservationTimeItem? =
    state.reservationTimes.days.firstNotNullOfOrNull { day -> day.timeSlots.firstOrNull { it.selected } }
