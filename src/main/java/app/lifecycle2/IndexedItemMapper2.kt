/*
 * Applies the mapper to the item at the given list index; an out-of-range index throws.
 */
package app.lifecycle2

internal class IndexedItemMapper2<in T>(private val items: List<T>, private val mapper: (T) -> Any?) :
    Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        return mapper(items[p1]);
    }
}
