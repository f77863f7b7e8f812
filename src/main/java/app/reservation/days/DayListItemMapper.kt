/*
 * Maps a list index to a key by applying idMapper to items[p1].
 */
package app.reservation.days

class DayListItemMapper(
    private val items: List<ReservationDayItem>,
    private val idMapper: (ReservationDayItem) -> String
) : (Int) -> String {

    override fun invoke(p1: Int): String {
        val item = items[p1]
        return idMapper(item)
    }

}
