/*
 * Rewrites each request URL, swapping the placeholder base for the base URL of the environment
 * stored in preferences, then sends it on. Failures while proceeding become a synthetic HTTP/1.1
 * response (408 for socket timeouts, 400 otherwise) built around the unrewritten request.
 */
package app.core.interceptors

import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import preferences.AppPreferences
import java.net.SocketTimeoutException

internal class EnvironmentInterceptor(
    private val environment: AppPreferences
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = runBlocking {
        // The substitution works on the URL text, so a URL without the placeholder prefix is sent
        // unchanged.
        val interceptedRequest = chain.request()

        // Swaps the placeholder base URL for the one of the selected environment
        val newRequest = interceptedRequest
            .newBuilder()
            .url(interceptedRequest.url.toString().replace("https://replace.me/", environment.getEnvironment().baseUrl))

        // The try is the last expression in runBlocking, so its value is what intercept returns.
        try {
            chain.proceed(newRequest.build())
        } catch (e: Exception) {
            Response.Builder()
                .request(interceptedRequest)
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
