package app.reservation.days

class ListItemGetter(
    private val items: List<Any?>
) : (Int) -> Any? {
    // Every item has the same (null) content type
    override fun invoke(index: Int): Any? {
        // Indexing still throws for an out-of-range index before null is returned.
        items[index]
        return null
    }
}
