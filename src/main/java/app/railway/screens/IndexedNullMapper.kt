/*
 * Maps a list index to null by passing that item to mapper.
 */
package app.railway.screens

class IndexedNullMapper(
    private val items: List<TrainInfoImageItem>,
    private val mapper: (item: Any?) -> Nothing?
) : (Int) -> Nothing? {
    override fun invoke(idx: Int): Nothing? = mapper(items[idx])
}
