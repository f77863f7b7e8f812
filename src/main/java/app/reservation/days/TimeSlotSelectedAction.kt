/*
 * Adapts a one-string callback into onSelect, prefixing the bound day's id.
 */
package app.reservation.days

class TimeSlotSelectedAction(
    private val onSelect: (String, String) -> Unit,
    private val item: ReservationDayItem
) : (String) -> Unit {
    override fun invoke(p1: String) {
        onSelect(item.id, p1)
    }
}
