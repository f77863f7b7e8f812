/*
 * Turns an index into the transformed list element at that position; an out-of-range index throws.
 */
package app.payment.ui

class IndexedItemMapper(
    private val items: List<Any?>,
    private val transform: (Any?) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return transform(items[index])
    }
}
