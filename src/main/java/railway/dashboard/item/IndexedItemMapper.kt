/*
 * Maps a lazy-list index to a key by applying transform to that item.
 */
package railway.dashboard.item

class IndexedItemMapper<T>(
    private val items: List<T>,
    private val transform: (T) -> Any,
) : (Int) -> Any {

    override fun invoke(index: Int): Any = transform(items[index])
}
