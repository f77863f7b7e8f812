/*
 * Keeps per-class caches built from the factory objects. getOrCreateKotlinClass looks up the
 * ReflectedClass for a Java class in kClassCache's map and creates it on a miss. Racing callers
 * may each compute a value, but only one is kept.
 */
package app.reflect

internal object KClassCaches {
    private val kClassCache = ClassValueCaches.createCache(ReflectedClassFactory)

    private val kPackageCache = ClassValueCaches.createCache(ReflectedPackageFactory)

    private val lazyKClassCache = ClassValueCaches.createCache(KClassFactory)
    private val flaggedLazyKClassCache = ClassValueCaches.createCache(KClassFlaggedFactory)
    private val getOrCreateKotlinClass = ClassValueCaches.createCache(ConcurrentMapFactory)
    fun <T : Any> getOrCreateKotlinClass(jClass: Class<T>): ReflectedClass<T> {
        val map = kClassCache.map
        // a value stored by a concurrent caller wins over the one computed here
        val cached = map.get(jClass) ?: run {
            val computed = kClassCache.compute.invoke(jClass)
            val finalValue = map.putIfAbsent(jClass, computed) ?: computed
            finalValue
        }
        // The unchecked cast relies on kClassCache's compute, ReflectedClassFactory, building
        // ReflectedClass(jClass) for the same class used as the key.
        return cached as ReflectedClass<T>
    }
}
