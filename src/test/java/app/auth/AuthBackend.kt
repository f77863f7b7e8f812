/*
 * Builds the real AuthRepositoryImpl over Retrofit services that point at a StubServer, so auth
 * flows run without the UI. Sessions live in a preferences DataStore file under dir, so a new dir
 * gives a new, empty store. One TokenHolderImpl is shared by the OkHttp interceptor and the
 * repository, so a token the repository saves goes onto later requests. close must be called after
 * use to cancel the store's scope and stop the server.
 */
package app.auth

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.auth.api.AuthApi
import app.datastore2.TNetDataStoreImpl
import app.errors2.ErrorMapper
import app.userprefs.UserPreferencesImpl
import appinfo.AppInfo
import auth.remote.AuthApiImpl
import auth.repository.continuation.AuthRepositoryImpl
import auth.token.TokenHolderImpl
import backend.Auth
import backend.StubServer
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import core.push.registration.FirebaseMessagingManager
import core.push.registration.PushRegistrationService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import network.NetworkModule
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import preferences.AppPreferencesImpl
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.io.File

/** The auth repository over the replacement server, with a fresh session store in [dir]. */
class AuthBackend(dir: File) {
    val server = StubServer().start()
    /**
     * SupervisorJob keeps one failing child from cancelling the scope that the DataStore and the
     * messaging manager both run in.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val store = TNetDataStoreImpl(PreferenceDataStoreFactory.create(scope = scope, produceFile = { File(dir, "p.preferences_pb") }))
    val tokens = TokenHolderImpl(AppPreferencesImpl(store, AppInfo("1.15.1")))
    val api: AuthApi

    init {
        // Reads the session token on every request, so sign-in and clear take effect at once. The
        // flag passed is true only for paths ending in auth/update-user. The header is set only
        // when a token is returned.
        val client = OkHttpClient.Builder().addInterceptor(Interceptor { chain ->
            val token = tokens.getSessionToken(chain.request().url.encodedPath.endsWith("auth/update-user"))
            chain.proceed(chain.request().newBuilder().apply { token?.let { header("Authorization", it) } }.build())
        }).build()
        // Uses the app's own Moshi, so bodies are read as the app reads them.
        val moshi = NetworkModule.moshi()
        val retrofit = Retrofit.Builder().baseUrl(server.baseUrl).client(client).addConverterFactory(MoshiConverterFactory.create(moshi)).build()
        // The repository asks Firebase Messaging for the push token after loading the user, as the
        // device does: Firebase starts as the app's manifest starts it.
        val context = RuntimeEnvironment.getApplication()
        // Firebase is set up at most once per process; a later instance finds the existing app and
        // skips the provider.
        if (FirebaseApp.getApps(context).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${context.packageName}.firebaseinitprovider")
        }
        api = AuthRepositoryImpl(
            AuthApiImpl(
                retrofit.create(app.network.AuthApi::class.java), retrofit.create(app.network.ValidationApi::class.java),
                retrofit.create(app.network.RegisterApi::class.java), retrofit.create(app.network.MeApi::class.java),
            ),
            ErrorMapper(moshi, context), UserPreferencesImpl(store, tokens), tokens,
            FirebaseMessagingManager(retrofit.create(PushRegistrationService::class.java), AppInfo("1.15.1"), scope, "device-1"),
            "device-1",
        )
    }

    /**
     * The last code the server issued to target. The !! throws when none has been sent yet.
     */
    fun code(target: String): String = Auth.of(server).lastCode(target)!!

    /** Registers Ann (ann@example.com, 599000111, password secret123) and signs out again. */
    fun registerAnn() = runBlocking {
        // Runs the app's registration order: e-mail check, a code requested for the phone number,
        // then registration with that code. Each getOrThrow turns a failed step into an exception.
        api.checkEmailExistence("ann@example.com").getOrThrow()
        api.requestEmailCode("599000111").getOrThrow()
        api.registerUser(
            "ann@example.com", "Ann", "secret123", "secret123", 2, "1990-01-02", "599000111",
            code("599000111"), profilingPermitted = true, termsOfUsePermitted = true,
        ).getOrThrow()
        // Clearing the tokens leaves the user registered but signed out.
        tokens.clear()
    }

    fun close() {
        scope.cancel()
        server.stop()
    }
}
