/*
 * Maps a list index to the result of mapper applied to the element at that position.
 */
package app.dashboard2

internal class ItemAtIndexMapper(
    private val items: List<Any?>,
    private val mapper: (Any?) -> Any?
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = mapper(items[index])
}
