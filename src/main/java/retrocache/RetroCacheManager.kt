package retrocache

import android.util.LruCache

/**
 * The app's in-memory cache of API answers, keyed "tag:url". Repositories drop a tag's answers after
 * a change (remove("Products")); the Application empties it when memory runs low.
 */
class RetroCacheManager(maxEntries: Int = 200) {

    val cache: LruCache<String, Any> = LruCache(maxEntries)

    fun remove(tag: String) {
        cache.snapshot().keys.filter { it == tag || it.startsWith("$tag:") }.forEach { cache.remove(it) }
    }
}
