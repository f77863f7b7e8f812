package app.productdetails.ui

class ItemAccessor(
    private val items: List<Any?>,
) : (Int) -> Any? {
    // Content type of the item at the index; the items have none.
    override operator fun invoke(index: Int): Any? {
        // An index outside items throws IndexOutOfBoundsException; every valid index yields null.
        items[index]
        return null
    }
}
