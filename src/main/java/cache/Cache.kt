package cache

/**
 * Marks a Retrofit method whose successful answers [CacheInterceptor] keeps for [cacheTimeMillis]
 * under [tag] (the method name when empty), keyed by the full request URL.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Cache(
    val cacheTimeMillis: Long = 60_000L,
    val tag: String = "",
)
