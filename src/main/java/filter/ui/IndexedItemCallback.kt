package filter.ui

import ge.tnet.superapp.features.filter.common.model.MiniFilterGroup

// Maps a list position to the value produced for the item at that position
class IndexedItemCallback(
    private val items: ArrayList<MiniFilterGroup>,
    private val onItemSelected: (MiniFilterGroup) -> Any,
) : (Int) -> Any {
    /**
     * Returns whatever onItemSelected returns; an index outside items throws
     * IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any {
        return onItemSelected(items[index])
    }
}
