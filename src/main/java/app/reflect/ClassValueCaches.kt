/*
 * Builds a CachedClassValue around a compute function that maps a Class to the value cached for
 * it.
 */
package app.reflect

internal object ClassValueCaches {
    private val classValueSupported = runCatching { Class.forName("java.lang.ClassValue") }.isSuccess

    fun <V> createCache(compute: (Class<*>) -> V): CachedClassValue<V> {
        return CachedClassValue(compute)
    }
}
