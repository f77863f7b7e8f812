/*
 * Maps a list position to key(item at that position); an index outside the list throws.
 */
package features.carTemplate.ui

class IndexedKeyLambda(
    private val collectionInfo: List<*>,
    private val key: (Any?) -> Any?
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {

        val item = collectionInfo[index]

        return key(item)

    }

}
