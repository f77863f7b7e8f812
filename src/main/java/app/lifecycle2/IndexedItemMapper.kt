package app.lifecycle2

class IndexedItemMapper(
    val list: List<Any?>,
    val selector: (Any?) -> Any?
) : (Int) -> Any? {
    /**
     * Index must lie within the list, otherwise list access throws.
     */
    override fun invoke(index: Int): Any? {
        val item = list[index]
        return selector.invoke(item)
    }
}
