/*
 * Returns a day's id; ID_SELECTOR supplies the lazy list's item keys.
 */
package app.reservation.days

class ReservationDayIdMapper : (ReservationDayItem) -> String {

    override fun invoke(p1: ReservationDayItem): String = p1.id

    companion object {
         val ID_SELECTOR = ReservationDayIdMapper()
    }
}
