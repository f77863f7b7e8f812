/*
 * Zero-argument click handler that passes the bound day to onDaySelected.
 */
package app.reservation.days

class DaySelectedAction(
    private val onDaySelected: (ReservationDayItem) -> Unit,
    private val item: ReservationDayItem
) : () -> Unit {
    override fun invoke() {
        onDaySelected(item)
    }
}
