package app.ui.screen

import app.history.SwipeableHistoryItemState

/**
 * Helper class to map items to their IDs.
 */
object ItemIdMapper : (SwipeableHistoryItemState) -> Any? {
    /**
     * Returns itemId unchanged, so items with equal ids give equal values.
     */
    override fun invoke(item: SwipeableHistoryItemState): Any? = item.id
}
