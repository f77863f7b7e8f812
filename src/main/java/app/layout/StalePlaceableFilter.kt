/*
 * Acts as a removeAll predicate over lookahead slot handles: an entry is stale when its key's
 * position in lookaheadSlotIds is not below currentLookaheadIndex.
 */
package app.layout

internal class StalePlaceableFilter(
    private val layoutState: SubcompositionsState
) : (MutableMap.MutableEntry<Any?, SlotRegistry.Handle>) -> Boolean {
    override operator fun invoke(
        entry: MutableMap.MutableEntry<Any?, SlotRegistry.Handle>,
    ): Boolean {
        val key = entry.key
        val value = entry.value
        val itemIndex = layoutState.lookaheadSlotIds.indexOf(key)
        // indexOf returns -1 for an absent key, so such entries are stale too; with
        // currentLookaheadIndex 2, only indices 0 and 1 are kept.
        return if (itemIndex !in 0 until layoutState.currentLookaheadIndex) {
            value.release()
            true
        } else {
            false
        }
    }
}
