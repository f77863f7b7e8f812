/*
 * Turns an index into block's result for that list element; invalid indices throw.
 */
package app.reservation.days

class IndexedItemInvoker<T>(
    private val items: List<T>,
    private val block: (T) -> Any?,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return block(items[index])
    }
}
