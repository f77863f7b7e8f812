/*
 * Returns the item's own hashCode, so the result depends on the item alone and never on the index.
 */
package app.reservation.days

object ItemHashCodeFn : (Int, ReservationTimeItem) -> Int {
    override fun invoke(index: Int, item: ReservationTimeItem): Int {
        return item.hashCode()
    }
}
