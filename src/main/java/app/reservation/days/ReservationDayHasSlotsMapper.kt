/*
 * Returns a day's hasTimeSlots flag; HAS_SLOTS_SELECTOR serves as the list's content type.
 */
package app.reservation.days

class ReservationDayHasSlotsMapper : (ReservationDayItem) -> Boolean {
    override fun invoke(p1: ReservationDayItem): Boolean = p1.hasTimeSlots
    companion object {
        val HAS_SLOTS_SELECTOR = ReservationDayHasSlotsMapper()
    }
}
