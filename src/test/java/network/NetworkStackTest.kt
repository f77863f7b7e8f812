/*
 * Builds the app's real network stack by hand (preferences, token holder, interceptors, Retrofit)
 * against a stub server and calls the security repository's password change through it. A
 * recording interceptor on the dispatcher captures navigation destinations. The tests use it to
 * check when a failing response sends the user to onboarding and when navigation is left alone.
 * Tests sign in by putting a server-issued token into the token holder before calling the
 * repository.
 */
package network

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ApplicationProvider
import app.datastore2.TNetDataStoreImpl
import app.security.SecurityRepositoryImpl
import app.settings.api.AccountApi
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor
import app.ui.action2.NavigateAction
import app.userprefs.UserPreferencesImpl
import appinfo.AppInfo
import auth.token.TokenHolderImpl
import backend.StubServer
import ge.tnet.superapp.core.data.models.ResponseError.ErrorField
import ge.tnet.superapp.features.settings.api.models.changePassword.SettingsExceptionMapper
import ge.tnet.superapp.features.settings.api.models.changePassword.exceptions.ChangePasswordException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import preferences.AppPreferencesImpl
import java.util.UUID

/** The app's network set-up against the replacement server, through the settings' security repository. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetworkStackTest {

    /**
     * JUnit makes a fresh instance for each test, so each test starts its own server here and
     * stops it in stop().
     */
    private val server = StubServer().start()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val store = TNetDataStoreImpl(
        PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("net-" + UUID.randomUUID()) }
    )
    private val appPreferences = AppPreferencesImpl(store, AppInfo("1.15.1"))
    private val tokenHolder = TokenHolderImpl(appPreferences)
    private val navigations = mutableListOf<String>()
    /**
     * Records each NavigateAction's destination and passes every action on unchanged.
     */
    private val actionDispatcher = ActionDispatcher().apply {
        addInterceptor(object : ActionDispatcherInterceptor {
            override val actionDispatcherInterceptorId = "test"
            override fun onAction(action: Action): Action {
                if (action is NavigateAction) navigations += action.destination
                return action
            }
        })
    }
    private val moshi = NetworkModule.moshi()
    private val retrofit = NetworkModule.retrofit(
        NetworkModule.okHttpClient(
            appInterceptors(
                AppInfo("1.15.1"), appPreferences, tokenHolder, actionDispatcher,
                CoroutineScope(Dispatchers.Unconfined), UserPreferencesImpl(store, tokenHolder),
            )
        ),
        moshi,
    )
    private val repository = SecurityRepositoryImpl(
        NetworkModule.apiClient(retrofit, AccountApi::class.java),
        SettingsExceptionMapper(moshi, context),
        appPreferences,
    )

    @After
    fun stop() = server.stop()

    private fun signIn(password: String) {
        // The token comes from the server's own user store, so the server accepts it. The
        // phone-verified flag is set as well.
        val user = server.users.create(password, mapOf("email" to "ana@example.com"))
        tokenHolder.setToken(server.users.issueToken(user))
        tokenHolder.setPhoneNumberVerified(true)
    }

    @Test
    fun changePasswordIsStoredAndA422MapsToItsField() = runBlocking {
        signIn("first-secret")

        assertTrue(repository.changePassword("first-secret", "second-secret", "second-secret").getOrThrow().result)

        // The password is now "second-secret", so reusing the first one is a 422. It is mapped to
        // the current_password field with the server's message.
        val reused = repository.changePassword("first-secret", "third-secret", "third-secret").exceptionOrNull()
        assertEquals(ErrorField.current_password, (reused as ChangePasswordException).field)
        assertEquals("The current password is incorrect.", reused.message)

        // The confirmation differs from the new password, so the error names
        // password_confirmation. These field errors cause no navigation.
        val mismatch = repository.changePassword("second-secret", "third-secret", "other-secret").exceptionOrNull()
        assertEquals(ErrorField.password_confirmation, (mismatch as ChangePasswordException).field)
        assertTrue(navigations.isEmpty())
    }

    @Test
    fun a401LogsTheSessionOut() = runBlocking {
        // The server never issued this token, so the request gets a 401.
        tokenHolder.setToken("expired-token")
        tokenHolder.setPhoneNumberVerified(true)

        val result = repository.changePassword("a-secret-1", "b-secret-2", "b-secret-2")

        assertTrue(result.exceptionOrNull()!!.message!!.startsWith("ErrorCode: 401"))
        // The 401 sends the user to onboarding exactly once and clears the stored session token.
        assertEquals(listOf("onboarding"), navigations)
        assertNull(tokenHolder.getSessionToken(unsafe = true))
    }
}
