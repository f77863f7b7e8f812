/*
 * Maps a list index to the fallback's result for the item at that index.
 */
package app.search.box

class IndexedItemMapper(
    val items: List<Any?>,
    val fallback: (Any?) -> Any?,
) : Function1<Int, Any?> {
    operator override fun invoke(index: Int): Any? {
        val any = items[index]
        return fallback(any)
    }
}
