/*
 * Maps a list index to a string by passing that item to mapper; idx must lie within items.
 */
package app.railway.screens

class IndexedItemMapper(
    private val items: List<TrainInfoImageItem>,
    private val mapper: (item: TrainInfoImageItem) -> String
) : (Int) -> String {
    override fun invoke(idx: Int): String = mapper(items[idx])
}
