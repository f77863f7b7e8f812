package app.merchants.ui

// Resolves the value for the item at the given index by passing that item to the mapper.
class IndexedItemMapper(
    private val items: List<Any?>,
    private val mapper: (Any?) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Throws IndexOutOfBoundsException when index is outside items; it does no clamping.
        val item = items[index]
        return mapper(item)
    }
}
