package app.cache2

import java.util.LinkedHashMap

class LruMap<K : Any, V : Any> {

    // Access-ordered, so iteration runs from least to most recently used.
    val entries = LinkedHashMap<K, V>(
        0,
        0.75f,
        true
    )

    /**
     * Returns the replaced value or null; re-putting a key makes it most recent.
     */
    fun put(key: K, value: V): V? {
        return entries.put(key, value)
    }
}
