/*
 * Builds PaymentsRepositoryImpl from the NetworkModule pieces the app uses (Moshi, an OkHttp
 * client with EnvironmentInterceptor and TokenInterceptor, Retrofit and the PaymentsApi client)
 * over preferences kept in a DataStore file in a temporary folder. setUp starts StubServer,
 * creates a user and writes a verified-phone flag and a server-issued token into preferences
 * before building the client, so repository calls go out signed in. Tests walk categories, search
 * and the step-by-step bill payment, checking repository results and, for payment, the server's
 * recorded payments and remaining debts.
 */
package app.payment.repository

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.core.interceptors.EnvironmentInterceptor
import app.core.interceptors.TokenInterceptor
import app.datastore2.TNetDataStoreImpl
import app.network.errors.ErrorMapper
import app.payment.exception.ValidationException
import app.payments.api.PaymentsApi
import appinfo.AppInfo
import auth.token.TokenHolderImpl
import backend.StubServer
import ge.tnet.superapp.core.navigation.models.payments.GroupsType
import ge.tnet.superapp.core.navigation.models.payments.PaymentsItemType
import ge.tnet.superapp.features.payments.presentation.merchants.models.SearchItemType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import network.NetworkModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import preferences.AppPreferencesImpl

/** Bill payments through the app's repository and network set-up, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the app's own Application joins with the start chain
class PaymentsRepositoryTest {

    /**
     * A fresh folder for each test, removed afterwards, so no preferences file carries over.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * DataStore runs in this scope; tearDown cancels it after stopping the server.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private lateinit var server: StubServer
    private lateinit var repository: PaymentsRepository

    @Before
    fun setUp() {
        server = StubServer().start()
        val user = server.users.create("secret", mapOf("phone" to "555000111"))
        val store = PreferenceDataStoreFactory.create(scope = scope, produceFile = { folder.newFile("p.preferences_pb") })
        val preferences = AppPreferencesImpl(TNetDataStoreImpl(store), AppInfo("1.15.1"))
        // Both values are written before the interceptors are built from these preferences.
        preferences.isPhoneNumberVerified = true
        preferences.temporalSessionToken = server.users.issueToken(user)
        val moshi = NetworkModule.moshi()
        val client = NetworkModule.okHttpClient(listOf(EnvironmentInterceptor(preferences), TokenInterceptor(TokenHolderImpl(preferences))))
        // ErrorMapper shares the same Moshi to read error bodies; the failed step below comes back
        // as a ValidationException.
        repository = PaymentsRepositoryImpl(NetworkModule.apiClient(NetworkModule.retrofit(client, moshi), PaymentsApi::class.java), ErrorMapper(moshi))
    }

    @After
    fun tearDown() {
        server.stop()
        scope.cancel()
    }

    @Test
    fun browsesCategoriesAndMerchants() = runBlocking {
        // Results are kotlin Result values; getOrThrow fails the test with the repository's own
        // exception.
        val categories = repository.getDashboardCategories().getOrThrow().items
        assertEquals(listOf("Utilities", "Mobile operators"), categories.map { it.title })
        assertEquals(GroupsType.CATEGORY, categories.first().type)

        // The "utilities" category holds three companies, and company "energo" one service.
        val companies = repository.getPaymentsItems(PaymentsItemType.CATEGORY, "utilities").getOrThrow()
        assertEquals(listOf("Energo", "Aqua Water", "City Net"), companies.map { it.title })
        val services = repository.getPaymentsItems(PaymentsItemType.COMPANY, "energo").getOrThrow()
        assertEquals(listOf("energo-power"), services.map { it.id })
    }

    @Test
    fun searchesBillers() = runBlocking {
        val sections = repository.search("aqua").getOrThrow()
        assertEquals(SearchItemType.COMPANIES, sections.single().type)
        val row = sections.single().items.single()
        assertEquals("Aqua Water", row.title)
        assertEquals("aqua", row.categoryItem?.id) // the merchants list draws it as a card

        // A search with no match gives an empty list, not a failure.
        assertTrue(repository.search("zzz").getOrThrow().isEmpty())
    }

    @Test
    fun fillsTheFieldsComputesTheCommissionAndPays() = runBlocking {
        // The first step asks for field "code" and has a next step.
        val first = repository.getServiceInfo("energo-power").getOrThrow()
        assertEquals("code", first.field.dataKey)
        assertTrue(first.action.next)

        // A two-digit code is refused; bad.toString() becomes the failure message so the real
        // exception shows.
        val bad = repository.getNextStep(first.id, first.stepId, "code", "12").exceptionOrNull()
        assertTrue(bad.toString(), bad is ValidationException)

        // A six-digit code reaches the last step, whose money info carries the debt.
        val second = repository.getNextStep(first.id, first.stepId, "code", "123456").getOrThrow()
        assertFalse(second.action.next)
        assertEquals("42.50", second.moneyInfo.debt) // the debt check: what the subscriber owes

        // Paying 40.0 costs 40.40 in full, 0.40 on top.
        val commission = repository.calculateCommission(40.0, "energo-power", first.id).getOrThrow()
        assertEquals("40.40", commission.fullAmount)

        val paid = repository.pay(first.id, second.stepId, 40.0, "card-1").getOrThrow()
        // The server records the full amount with commission.
        assertEquals(40.40, server.payments[paid.paymentId]!!.amount, 0.001)
        // The debt under "energo-power/123456" drops by the 40.0 paid, not by the commission:
        // 42.50 − 40.00 = 2.50.
        assertEquals(2.50, server.billPayments.debts["energo-power/123456"]!!, 0.001)
    }
}
