/*
 * Adds fixed JSON content headers, an app identifier and the app's semantic version to each
 * request before passing it on. Any exception while building or proceeding is caught and turned
 * into a synthetic HTTP/1.1 response, so callers get a status code instead of an exception.
 */
package app.core.interceptors

import appinfo.AppInfo
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.net.SocketTimeoutException

internal class BasicHeaderInterceptor(private val appInfo: AppInfo) : Interceptor {

    override fun intercept(chain: Interceptor.Chain) = runBlocking {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest
            .newBuilder()

        // header() replaces any value already set under the same name rather than adding a second
        // one.
        with(requestBuilder) {
            header("Accept", "application/json")
            header("Content-Type", "application/json; charset=UTF-8")
            header("X-APP", "EXAMPLE-ANDROID")
            header("X-APP-VERSION", appInfo.versionNameSemVer)
        }

        return@runBlocking try {
            val request = requestBuilder.build()
            chain.proceed(request)
        } catch (e: Exception) {
            // A SocketTimeoutException maps to 408 and anything else to 400; the response carries
            // the unmodified request and the exception text wrapped in braces as an untyped body.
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
