package cache

/**
 * Passed to a call as its Retrofit @Tag: whether [CacheInterceptor] may answer it from the cache
 * of a method marked @Cache. No tag means CacheAllowed.
 */
enum class FetchStrategy {
    CacheAllowed,
    ForceRefresh,
    Remote,
}
