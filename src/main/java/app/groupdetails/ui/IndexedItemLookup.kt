/*
 * Maps an index to the value key returns for items[index]; an index out of range throws.
 */
package app.groupdetails.ui

class IndexedItemLookup(
    private val items: List<Any?>,
    private val key: NullResultLambda,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return key(item)
    }
}
