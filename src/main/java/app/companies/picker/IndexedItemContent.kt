package app.companies.picker

// Resolves the value for the item at the given index of the list.
class IndexedItemContent(private val items: List<Any?>, private val itemContent: (Any?) -> Any?) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException when index is outside items.
     */
    override fun invoke(index: Int): Any? {
        return itemContent(items[index])
    }
}
