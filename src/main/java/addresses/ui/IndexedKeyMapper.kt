/*
 * Maps a list index to keyOf applied to the element there.
 */
package addresses.ui

class IndexedKeyMapper(
    private val items: List<Any?>,
    private val keyOf: (Any?) -> Any?,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = keyOf(items[index])
}
