package app.auth.api

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import org.robolectric.RuntimeEnvironment
import app.datastore2.TNetDataStoreImpl
import app.errors2.ErrorMapper
import app.userprefs.UserPreferencesImpl
import appinfo.AppInfo
import auth.errors.RetryException
import auth.errors.ServerException
import auth.errors.SignInException
import auth.token.TokenHolderImpl
import backend.Auth
import backend.StubServer
import ge.tnet.superapp.core.data.models.ResponseError
import ge.tnet.superapp.features.auth.api.models.common.AuthorizationActionEnumAPIModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import network.NetworkModule
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import preferences.AppPreferencesImpl
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.io.File

/** The auth screens' repository against the replacement server: sessions are kept, errors mapped. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthApiImplTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val server = StubServer().start()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private lateinit var tokens: TokenHolderImpl
    private lateinit var api: AuthApiImpl

    private fun build() {
        val store = TNetDataStoreImpl(PreferenceDataStoreFactory.create(scope = scope, produceFile = { File(folder.root, "p.preferences_pb") }))
        tokens = TokenHolderImpl(AppPreferencesImpl(store, AppInfo("1.15.1")))
        val client = OkHttpClient.Builder().addInterceptor(Interceptor { chain ->
            val token = tokens.getSessionToken(chain.request().url.encodedPath.endsWith("auth/update-user"))
            chain.proceed(chain.request().newBuilder().apply { token?.let { header("Authorization", it) } }.build())
        }).build()
        val moshi = NetworkModule.moshi()
        val retrofit = Retrofit.Builder().baseUrl(server.baseUrl).client(client).addConverterFactory(MoshiConverterFactory.create(moshi)).build()
        api = AuthApiImpl(
            retrofit.create(app.network.AuthApi::class.java), retrofit.create(app.network.ValidationApi::class.java),
            retrofit.create(app.network.RegisterApi::class.java), retrofit.create(app.network.MeApi::class.java),
            ErrorMapper(moshi, RuntimeEnvironment.getApplication()), tokens, UserPreferencesImpl(store, tokens),
        ) { "device-1" }
    }

    @After
    fun stop() {
        scope.cancel()
        server.stop()
    }

    private fun register() = runBlocking {
        assertTrue(api.checkEmailExistence("ann@example.com").getOrThrow())
        assertEquals(60, api.requestPhoneCode("599000111").getOrThrow())
        api.registerUser(
            "ann@example.com", "Ann", "secret123", "secret123", 2, "1990-01-02", "599000111",
            Auth.of(server).lastCode("599000111")!!, profilingPermitted = true, termsOfUsePermitted = true,
        ).getOrThrow()
    }

    @Test
    fun findUserThenPasswordSignInKeepsTheSessionAndLoadsMe() = runBlocking {
        build()
        register()
        tokens.clear()
        val account = api.findUser("ann@example.com").getOrThrow().accounts.single()

        val wrong = api.selectAccount(account.user_id, "wrong-pass", account.hash).exceptionOrNull() as SignInException
        assertEquals(ResponseError.ErrorField.password, wrong.field)
        assertNull(tokens.getSessionToken(false))

        val signedIn = api.selectAccount(account.user_id, "secret123", account.hash).getOrThrow()
        assertEquals(AuthorizationActionEnumAPIModel.me, signedIn.next_action)
        assertEquals("Ann", api.getCurrentUser().getOrThrow().firstName)
    }

    @Test
    fun unknownUserAndTakenEmailAndWrongCodeAreMapped() = runBlocking {
        build()
        assertTrue(api.findUser("nobody@example.com").exceptionOrNull() is SignInException)
        register()
        assertTrue(api.checkEmailExistence("ann@example.com").exceptionOrNull() is ServerException)

        api.requestEmailCode("ann@example.com").getOrThrow()
        val wrong = api.signInWithCredentials("ann@example.com", "0").exceptionOrNull() as RetryException
        assertEquals(2, wrong.attempts)
    }

    @Test
    fun passwordResetByEmailCode() = runBlocking {
        build()
        register()
        api.requestEmailCode("ann@example.com").getOrThrow()
        assertTrue(api.signInWithPhone("ann@example.com", "newsecret1", "newsecret1", Auth.of(server).lastCode("ann@example.com")!!).getOrThrow())
        val account = api.findUser("ann@example.com").getOrThrow().accounts.single()
        assertTrue(api.selectAccount(account.user_id, "newsecret1", account.hash).isSuccess)
    }
}
