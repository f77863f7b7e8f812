package app.reservation.slots

import app.reservation.days.ReservationDayItem
import app.reservation.days.ReservationDaysConfiguration

/**
 * The days with [selectedSlot] of the day [selectedDayId] selected and every other slot, on any
 * day, unselected: one time is booked at a time.
 */
fun selectTimeSlot(
    selectedDayId: String,
    selectedSlot: String,
    reservationDays: ReservationDaysConfiguration
): List<ReservationDayItem> = reservationDays.days.map { day ->
    day.copy(
        timeSlots = day.timeSlots.map { slot ->
            slot.withSelected(day.id == selectedDayId && slot.time == selectedSlot)
        }
    )
}
