/*
 * Turns a batch of pointer data into one PointerChange per item. Each change carries the item's
 * current values plus previous values kept from earlier batches for the same pointer id. After
 * each item the cache is updated: an active item stores a fresh CachedEntry, and an inactive one
 * has its slot marked. The changes and the original batch are returned together as
 * CoroutineDispatchers.
 */
package touch.events

class EventCacheProcessor {
    /**
     * Entries are built only from active items, from the item's uptime, positionOnScreen and
     * active flag, so active is true in every entry created here.
     */
    class CachedEntry(
        val id: Long,
        val time: Long,
        val active: Boolean,
    )

    val entries = v.k_2<CachedEntry>()

    fun processEvents(events: EventBatch, activity: ActivityComponentBase): CoroutineDispatchers {
        val items = events.items
        val result = v.k_2<PointerChange>(items.size)
        for (i in 0 until items.size) {
            val item = items[i]
            val pointerId = item.pointerId

            // Previous values come from the cached entry when one exists, else from the item itself
            var lastEntry = entries.d(pointerId)
            val id: Long
            var time: Long
            var active: Boolean
            // With no cached entry, the previous values are the item's own uptime and position,
            // and active is false.
            if (lastEntry == null) {
                id = item.uptime
                time = item.position
                active = false
            } else {
                // Only the cached time goes through activity.toLocal, while the cached id and
                // active flag are used as stored.
                time = activity.toLocal(lastEntry.time)
                id = lastEntry.id
                active = lastEntry.active
            }

            result.h(
                pointerId,
                PointerChange(
                    pointerId,
                    item.uptime,
                    item.position,
                    item.active,
                    item.pressure,
                    id,
                    time,
                    active,
                    item.type,
                    item.historical,
                    item.scrollDelta,
                    item.originalPosition,
                )
            )

            val isActive = item.active
            if (isActive) {
                entries.h(pointerId, CachedEntry(item.uptime, item.positionOnScreen, isActive))
            } else {
                // Remove the entry by marking its slot as deleted
                val index = c4.n_2.k(entries.G, entries.I, pointerId)
                // When the index is negative, nothing in entries is changed.
                if (index >= 0) {
                    val values = entries.H
                    // The identity check skips slots that already hold the marker, so the flag on
                    // entries is set only when a slot actually changes.
                    if (values[index] !== v.l_2.a) {
                        values[index] = v.l_2.a
                        entries.F = true
                    }
                }
            }
        }
        return CoroutineDispatchers(result, events)
    }
}
