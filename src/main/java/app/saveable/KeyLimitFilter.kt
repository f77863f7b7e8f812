package app.saveable

import androidx.compose.ui.layout.SubcomposeSlotReusePolicy

/**
 * Slots are compatible when their keys match. At most 7 slots per key are
 * retained for reuse; any further ones are removed from the retained set.
 */
internal class KeyLimitFilter(private val keyProvider: ItemKeyProvider) : SubcomposeSlotReusePolicy {
    private val counters = mutableMapOf<Any?, Int>()

    override fun areCompatible(
        oldItem: Any?,
        newItem: Any?
    ): Boolean {
        return keyProvider.getKey(oldItem) == keyProvider.getKey(newItem)
    }

    override fun getSlotsToRetain(items: SubcomposeSlotReusePolicy.SlotIdsSet) {
        // Counts restart on every call, so the cap applies to the current set only.
        counters.clear()
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            val key = keyProvider.getKey(item)
            val currentCount = counters.getOrDefault(key, 0)
            val newCount = currentCount + 1
            // With 9 slots under one key, the first 7 in iteration order stay and the 8th and 9th
            // are dropped. All null keys share one count.
            if (newCount > 7) {
                iterator.remove()
                continue
            }
            counters[key] = newCount
        }
    }
}
