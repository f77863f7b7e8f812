/*
 * Turns a list plus a mapper into a lookup function that takes an index.
 */
package app.orders.ui

/** MAPPED ITEM LOOKUP */
internal class MappedItemLookup<T, R>(
    private val items: List<T>,
    private val mapper: (T) -> R?,
) : (Int) -> R? {
    override fun invoke(index: Int): R? {
        // The index must lie within the list's bounds.
        val item = items[index]
        return mapper(item)
    }
}
