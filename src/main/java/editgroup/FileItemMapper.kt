/*
 * Maps an index to itemMapper's result for the friends element at that index.
 */
package editgroup

internal class FileItemMapper(
    private val friends: List<Any?>,
    private val itemMapper: (Any?) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return itemMapper.invoke(friends[index])
    }
}
