package app.helpcenter.ui

// Maps a list index to the value that itemContent gives for the item at that index.
class HelpCenterKeyedItem<T>(
    private val items: List<T>,
    private val itemContent: (T) -> Any?,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Index must be below items.size, or items[index] throws.
        val item = items[index]
        return itemContent(item)
    }
}
