/*
 * Maps a list index to a value by running the selector on the item at that index.
 */
package app.lifecycle2

class IndexedItemMapper<T>(
    val list: List<T>,
    val selector: (T) -> Any
) : (Int) -> Any {
    /**
     * An index outside the list throws IndexOutOfBoundsException from the list access.
     */
    override fun invoke(index: Int): Any {
        val item = list[index]
        return selector.invoke(item)
    }
}
