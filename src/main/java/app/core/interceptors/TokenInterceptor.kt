/*
 * Attaches an Authorization header from the token holder to requests whose URL matches none of the
 * skip patterns, then proceeds. Requests touching auth/update-user ask the holder for the token in
 * its unsafe mode. Exceptions from proceeding are logged and converted into a synthetic HTTP/1.1
 * response, 408 for socket timeouts and 400 otherwise.
 */
package app.core.interceptors

import auth.token.TokenHolder
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import timber.log.Timber
import java.net.SocketTimeoutException

internal class TokenInterceptor(private val tokenProvider: TokenHolder) : Interceptor {

    // Requests to these endpoints are sent without an Authorization header
    private val skipUrls = listOf(
        "validate/phone",
        "products?categories",
        "products?section_id",
        "dashboard/banners",
        "biometric/authorize-by-hash"
    )

    override fun intercept(chain: Interceptor.Chain): Response = runBlocking {
        val originalRequest = chain.request()

        val requestBuilder = originalRequest.newBuilder()

        val requestUrl = originalRequest.url.toString()
        // Matching is plain substring containment on the full URL text, query included, so
        // "products?categories" matches any URL containing that text anywhere.
        if (skipUrls.none { requestUrl.contains(it) }) {
            val unsafe = originalRequest.url.toString().contains("auth/update-user")
            Timber.tag("TokenHolderImpl-okhttp")
                .v("intercept unsafe $unsafe url $requestUrl")
            val token = tokenProvider.getToken(unsafe)
            // With a null token the request goes out without Authorization. addHeader appends, so
            // an Authorization header already on the request is kept alongside the new one.
            if (token != null) {
                requestBuilder.addHeader("Authorization", token)
            }
        } else {
            Timber.tag("TokenHolderImpl-okhttp")
                .v("skipped url $requestUrl")
        }

        return@runBlocking try {
            val request = requestBuilder.build()
            chain.proceed(request)
        } catch (e: Exception) {
            Timber.tag("TokenHolderImpl-okhttp").e(e)
            Response.Builder()
                .request(originalRequest)
                .protocol(Protocol.HTTP_1_1)
                .code(
                    when (e) {
                        is SocketTimeoutException -> 408
                        else -> 400
                    }
                )
                .message(e.message ?: "")
                .body("{$e}".toResponseBody(null))
                .build()
        }
    }
}
