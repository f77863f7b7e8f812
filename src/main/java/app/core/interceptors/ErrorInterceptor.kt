/*
 * Passes responses through unchanged while reacting to their status codes. intercept proceeds with
 * the request and hands each response code to handleCode. An exception thrown downstream becomes a
 * synthetic HTTP/1.1 response, and if it is an HttpCodeException its code goes through handleCode
 * as well. A 401 clears tokenStore and appPreferences on the injected scope and navigates to
 * onboarding; other codes of 400 and above are only logged.
 */
package app.core.interceptors

import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import app.userprefs.UserPreferences
import app.userprefs.UserPreferencesImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import preferences.AppPreferences
import ixrarex.HttpCodeException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException

@Suppress("KotlinConstantConditions", "PrivatePropertyName")
internal class ErrorInterceptor(
    private val actionDispatcher: ActionDispatcher,
    private val coroutineScope: CoroutineScope,
    tokenStore: UserPreferencesImpl,
    private val appPreferences: AppPreferences,
) : Interceptor {

    /**
     * Keeps the injected implementation, but only through the UserPreferences interface.
     */
    private val tokenStore: UserPreferences = tokenStore

    private fun handleCode(code: Int) {
        when (code) {
            // Unauthorized: clear the stored session and return to onboarding
            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                // The clearing runs asynchronously, so the navigation below is dispatched without
                // waiting for it to finish.
                coroutineScope.launch {
                    tokenStore.clear()
                    appPreferences.clear()
                }
                actionDispatcher.dispatch(NavigateAction("onboarding"))
            }

            else -> {
                // Codes below 400, such as 200 or 302, pass silently.
                if (code >= HttpURLConnection.HTTP_BAD_REQUEST) {
                    Timber.d("Unhandled code $code")
                }
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response = runBlocking {
        val interceptedRequest = chain.request()

        return@runBlocking try {
            // also() runs the handling as a side effect and returns the real response unchanged.
            chain.proceed(interceptedRequest).also { handleCode(it.code) }
        } catch (e: Exception) {
            Response.Builder()
                .request(interceptedRequest)
                .protocol(Protocol.HTTP_1_1)
                .code(
                    when (e) {
                        is HttpCodeException -> {
                            // The exception's code both drives handling and becomes the synthetic
                            // status, so a 401 here clears the session and the caller still sees
                            // 401.
                            handleCode(e.code)
                            e.code
                        }

                        is SocketTimeoutException -> {
                            408
                        }

                        else -> {
                            400
                        }
                    }
                )
                .message(e.message ?: "")
                .body("{$e}".toResponseBody(null))
                .build()
        }
    }
}
