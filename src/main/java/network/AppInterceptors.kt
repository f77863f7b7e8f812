package network

import app.core.interceptors.BasicHeaderInterceptor
import app.core.interceptors.EnvironmentInterceptor
import app.core.interceptors.ErrorInterceptor
import app.core.interceptors.TokenInterceptor
import auth.token.TokenHolder
import app.ui.action2.ActionDispatcher
import app.userprefs.UserPreferencesImpl
import appinfo.AppInfo
import kotlinx.coroutines.CoroutineScope
import okhttp3.Interceptor
import preferences.AppPreferences

/**
 * The app's interceptors of app/core/interceptors in the order NetworkModule.okHttpClient takes
 * them: headers first, then the environment's base URL, the session token, and the error handling
 * (401 logs the session out) next to the network.
 */
fun appInterceptors(
    appInfo: AppInfo,
    appPreferences: AppPreferences,
    tokenHolder: TokenHolder,
    actionDispatcher: ActionDispatcher,
    coroutineScope: CoroutineScope,
    userPreferences: UserPreferencesImpl,
): List<Interceptor> = listOf(
    BasicHeaderInterceptor(appInfo),
    EnvironmentInterceptor(appPreferences),
    TokenInterceptor(tokenHolder),
    ErrorInterceptor(actionDispatcher, coroutineScope, userPreferences, appPreferences),
)
