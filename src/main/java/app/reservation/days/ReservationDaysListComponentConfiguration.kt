/*
 * Wraps the ordered days shown by ReservationDaysList, one item per entry.
 */
package app.reservation.days

data class ReservationDaysListComponentConfiguration(
    val daysList: List<ReservationDayItem>
)
