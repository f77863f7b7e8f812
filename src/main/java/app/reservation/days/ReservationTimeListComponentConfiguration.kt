/*
 * Wraps the list of time slots that a time list shows.
 */
package app.reservation.days

data class ReservationTimeListComponentConfiguration(
    val timeList: List<ReservationTimeItem>
)
