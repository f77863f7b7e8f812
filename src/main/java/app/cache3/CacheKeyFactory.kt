/*
 * Contract for deriving a request cache key from a value; null allowed.
 */
package app.cache3

import imagerequest.RequestOptions

interface CacheKeyFactory<A> {
    fun A.cacheKey(requestContext: RequestOptions): String?
}
