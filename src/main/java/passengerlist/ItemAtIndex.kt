package passengerlist

// Content type of a lazy list item: the item is read, no type is reported.
internal class ItemAtIndex(private val items: List<PassengerTemplateState>) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        // An index outside the list throws IndexOutOfBoundsException.
        items[p1]
        return null
    }
}
