package app.departure

/**
 * Maps an item index to the value the mapper computes for the item at that index.
 */
class IndexedItemSelector(
    private val items: List<Any?>,
    private val mapper: (Any?) -> Any?
) : (Int) -> Any? {
    /**
     * An index outside items throws IndexOutOfBoundsException before the mapper runs.
     */
    override fun invoke(index: Int): Any? = mapper(items[index])
}
