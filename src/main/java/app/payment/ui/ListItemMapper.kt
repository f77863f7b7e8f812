package app.payment.ui

// Maps a list position to the transformed item at that position.
class ListItemMapper(
    private val items: List<Any?>,
    private val transform: (Any?) -> Any?
) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        // A null or non-numeric index fails the cast; 2.7 truncates to item 2.
        return transform(items[(index as Number).toInt()])
    }
}
