/*
 * Maps a lazy-list index to a nullable content type by applying transform to that item.
 */
package railway.dashboard.item

class IndexedNullableMapper<T>(
    private val items: List<T>,
    private val transform: (T) -> Any?,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = transform(items[index])
}
