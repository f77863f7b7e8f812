/*
 * Maps a list index to its item, passed through mapper.
 */
package app.dashboard2

class IndexedItemLambda(
    val items: List<Any?>,
    val mapper: (Any?) -> Any?,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return items[index].let(mapper)
    }
}
