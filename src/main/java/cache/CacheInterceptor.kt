/*
 * Caches successful GET answers in memory for Retrofit methods marked with Cache. intercept finds
 * the annotation through the request's Invocation tag and builds a key from the annotation's tag
 * (or the method name), a space and the URL. It serves a stored entry while that entry is younger
 * than cacheTimeMillis; otherwise it calls the network and stores a 2xx body. invalidate drops
 * entries by tag prefix.
 */
package cache

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Invocation
import java.util.concurrent.ConcurrentHashMap

/**
 * The client cache: answers GET calls of methods marked @[Cache] from memory while the stored
 * answer is younger than its cacheTimeMillis, unless the call's [FetchStrategy] tag asks for the
 * server. Only 2xx answers are kept.
 */
class CacheInterceptor(private val clock: () -> Long = System::currentTimeMillis) : Interceptor {

    private class Entry(val time: Long, val code: Int, val message: String, val contentType: String?, val body: ByteArray)

    private val entries = ConcurrentHashMap<String, Entry>()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val cache = request.tag(Invocation::class.java)?.method()?.getAnnotation(Cache::class.java)
        /**
         * Calls without the annotation, or with any method but GET, pass straight through and are
         * never stored.
         */
        if (cache == null || request.method != "GET") return chain.proceed(request)

        val method = request.tag(Invocation::class.java)!!.method()
        /**
         * invalidate relies on the space between tag and URL: with tag "rates", the key is "rates
         * " plus the URL, and invalidate("rates") removes it.
         */
        val key = cache.tag.ifEmpty { method.name } + " " + request.url
        val strategy = request.tag(FetchStrategy::class.java) ?: FetchStrategy.CacheAllowed
        val now = clock()
        val cached = entries[key]
        /**
         * ForceRefresh and Remote both skip the stored answer, yet a success still replaces the
         * entry below. For example, an entry stored at 1000 with a 60000 ms life is served while
         * now is at most 60999.
         */
        if (strategy == FetchStrategy.CacheAllowed && cached != null && now - cached.time < cache.cacheTimeMillis) {
            return Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(cached.code)
                .message(cached.message)
                .body(cached.body.toResponseBody(cached.contentType?.toMediaTypeOrNull()))
                .build()
        }

        val response = chain.proceed(request)
        if (!response.isSuccessful) return response
        val body = response.body ?: return response
        /**
         * A response body can be read only once, so its bytes are kept and the caller gets a fresh
         * body built from them. The entry's time is the clock reading from before the request was
         * sent.
         */
        val bytes = body.bytes()
        val contentType = body.contentType()
        entries[key] = Entry(now, response.code, response.message, contentType?.toString(), bytes)
        return response.newBuilder().body(bytes.toResponseBody(contentType)).build()
    }

    /** Drops every stored answer kept under [tag]. */
    fun invalidate(tag: String) {
        entries.keys.removeIf { it.startsWith("$tag ") }
    }
}
