/*
 * Turns a list index into an Int by passing both the index and the item at that index to hashFn;
 * an index outside items throws.
 */
package app.reservation.days

class ItemAtIndexFn(
    private val hashFn: (Int, ReservationTimeItem) -> Int,
    private val items: List<ReservationTimeItem>
) : (Int) -> Int {
    override fun invoke(index: Int): Int {
        return hashFn(index, items[index])
    }
}
