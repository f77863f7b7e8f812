package app.reservation.days

/**
 * The days of the time screen in display order; each day carries its slots and their selection.
 */
data class ReservationDaysConfiguration(
    val days: List<ReservationDayItem>
)
