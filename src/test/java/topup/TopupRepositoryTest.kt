/*
 * Runs TopupRepository against a StubServer through the same NetworkModule client, Moshi and
 * interceptors the app builds, for a signed-in user whose token lives in preferences backed by a
 * DataStore file. setUp has to write the verified flag and the issued token into preferences, and
 * only then build the OkHttp client, the PaymentsApi and the repository. tearDown stops the server
 * and cancels the DataStore's scope. The single test checks a top-up as the server recorded it,
 * and the error for a bad number.
 */
package topup

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import app.core.errors.MessageException
import app.core.interceptors.EnvironmentInterceptor
import app.core.interceptors.TokenInterceptor
import app.datastore2.TNetDataStoreImpl
import app.payments.api.PaymentsApi
import appinfo.AppInfo
import auth.token.TokenHolderImpl
import backend.StubServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import network.NetworkModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import preferences.AppPreferencesImpl

/** Top up a mobile number: the app's repository over its own network set-up, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the app's own Application joins with the start chain
class TopupRepositoryTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * This is the DataStore's scope. The SupervisorJob keeps one failed child from cancelling the
     * whole scope. tearDown cancels it so the store stops after each test.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private lateinit var server: StubServer
    private lateinit var repository: TopupRepository

    @Before
    fun setUp() {
        server = StubServer().start()
        val user = server.users.create("secret", mapOf("phone" to "555000111"))
        // The file is created under the rule's temporary folder, which is new for each test, so no
        // preferences carry over from one test to the next.
        val store = PreferenceDataStoreFactory.create(scope = scope, produceFile = { folder.newFile("p.preferences_pb") })
        val preferences = AppPreferencesImpl(TNetDataStoreImpl(store), AppInfo("1.15.1"))
        preferences.isPhoneNumberVerified = true
        preferences.temporalSessionToken = server.users.issueToken(user)
        val moshi = NetworkModule.moshi()
        val client = NetworkModule.okHttpClient(listOf(EnvironmentInterceptor(preferences), TokenInterceptor(TokenHolderImpl(preferences))))
        val api = NetworkModule.apiClient(NetworkModule.retrofit(client, moshi), PaymentsApi::class.java).service
        repository = TopupRepository(api, moshi, ApplicationProvider.getApplicationContext())
    }

    @After
    fun tearDown() {
        server.stop()
        scope.cancel()
    }

    @Test
    fun topsUpAMobileNumberAndRejectsABadOne() = runBlocking {
        // The number is passed with spaces, and the server receives "555123456", as the later
        // assertion shows, so the spaces are stripped on the way.
        val paid = repository.fillPhone("555 12 34 56", 10.0, "card-1").getOrThrow()
        val payment = server.payments[paid.paymentId]!!
        assertEquals(10.20, payment.amount, 0.001) // the minimum commission, 0.20, is added
        assertEquals("555123456", payment.data["phone_number"])

        // A three-digit number is refused. The failure comes back inside the Result, not as a
        // thrown exception.
        val error = repository.fillPhone("123", 10.0, "card-1").exceptionOrNull()
        // The server's message arrives unchanged, but in an exception other than MessageException.
        assertTrue(error !is MessageException)
        assertEquals("The phone number is invalid.", error?.message)
    }
}
