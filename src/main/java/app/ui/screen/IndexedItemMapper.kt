package app.ui.screen

import app.history.SwipeableHistoryItemState

/**
 * Helper class that maps items by index.
 */
class IndexedItemMapper(
    private val items: List<SwipeableHistoryItemState>,
    private val mapper: ItemIdMapper
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside 0 until items.size throws IndexOutOfBoundsException.
        return mapper(items[index])
    }
}
