/*
 * Runs the orders repository over the app's network set-up against a StubServer started for each
 * test. Preferences in a temporary DataStore file hold a verified-phone flag and a session token
 * the server issued for a new account. The OkHttp client carries the environment and token
 * interceptors, and Retrofit builds the OrdersApi the repository calls. Payments are created and
 * settled on the server directly, then read back through the repository's search, filters, paging,
 * details and cancel. Expected successes use getOrThrow, and expected errors use exceptionOrNull.
 */
package app.purchase.history

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.core.interceptors.EnvironmentInterceptor
import app.core.interceptors.TokenInterceptor
import app.datastore2.TNetDataStoreImpl
import appinfo.AppInfo
import auth.token.TokenHolderImpl
import backend.Payments
import backend.StubServer
import errors.ActivityError
import errors.ErrorMapper
import ge.tnet.superapp.R
import ge.tnet.superapp.core.data.model.OrderType
import ge.tnet.superapp.feature.activity.api.models.orders.OrderStatusColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import network.NetworkModule
import okhttp3.OkHttpClient
import okhttp3.Request
import orders.api.OrdersApi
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

/** Purchase and payment history: the app's repository over its own network set-up, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the app's own Application joins with the start chain
class PurchaseAndPaymentHistoryRepositoryTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Backs the DataStore; tearDown cancels it after stopping the server, so the store's work ends
     * with each test.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private lateinit var server: StubServer
    private lateinit var repository: PurchaseAndPaymentHistoryRepository
    private lateinit var user: String

    @Before
    fun setUp() {
        server = StubServer().start()
        val account = server.users.create("secret", mapOf("phone" to "555000111"))
        user = account.uuid
        // The TemporaryFolder rule gives each test a new folder, so no preference carries over
        // between tests.
        val store = PreferenceDataStoreFactory.create(scope = scope, produceFile = { folder.newFile("p.preferences_pb") })
        val preferences = AppPreferencesImpl(TNetDataStoreImpl(store), AppInfo("1.15.1"))
        preferences.isPhoneNumberVerified = true
        preferences.temporalSessionToken = server.users.issueToken(account)
        val moshi = NetworkModule.moshi()
        val client = NetworkModule.okHttpClient(listOf(EnvironmentInterceptor(preferences), TokenInterceptor(TokenHolderImpl(preferences))))
        val api = NetworkModule.apiClient(NetworkModule.retrofit(client, moshi), OrdersApi::class.java)
        // The error listener rethrows whatever it is given, so an error reported to it fails the
        // test.
        repository = PurchaseAndPaymentHistoryRepositoryImpl(api, ErrorMapper(moshi), object : core.error.ErrorListener { override fun onError(throwable: Throwable) = throw throwable }, moshi)
    }

    @After
    fun tearDown() {
        server.stop()
        scope.cancel()
    }

    /**
     * Creates a one-item payment for the user with the given extra data. A null paid leaves it
     * unsettled; true or false settles it with that value.
     */
    private fun pay(title: String, price: Double, data: Map<String, Any?>, paid: Boolean? = null): Payments.Payment {
        val payment = server.payments.create(user, title, listOf(Payments.Item(title, 1, price)), data)
        if (paid != null) server.payments.settle(payment.id, paid)
        return payment
    }

    @Test
    fun browsesSearchesFiltersAndPagesTheHistory() = runBlocking {
        pay("Phone case", 30.0, mapOf("cart_items" to listOf("1")), paid = true)
        pay("Water bill", 12.5, mapOf("service_id" to "7"))
        pay("Gas bill", 40.0, mapOf("service_id" to "8"), paid = false)

        // Asks for page 1 of size 10 and gathers titles from every returned group into a set, so
        // order does not matter.
        suspend fun titles(q: String? = null, from: String? = null, to: String? = null, categories: List<String>? = null, statuses: List<String>? = null) =
            repository.getOrders(q, 1, 10, null, null, from, to, categories, statuses).getOrThrow().flatMap { it.items }.map { it.title }.toSet()
        assertEquals(setOf("Phone case", "Water bill", "Gas bill"), titles())
        assertEquals(setOf("Water bill", "Gas bill"), titles(q = "bill"))
        // A from of "20" keeps the 30 and 40 payments and drops the 12.5 one, and a to of "20"
        // keeps only 12.5, so both bound the price.
        assertEquals(setOf("Gas bill", "Phone case"), titles(from = "20"))
        assertEquals(setOf("Phone case"), titles(categories = listOf("products")))
        // Among payments up to 20 in bills, the unsettled water bill is expected under pending.
        assertEquals(setOf("Water bill"), titles(to = "20", categories = listOf("bills"), statuses = listOf("pending")))

        // With page size 2 the three payments give 2, 1 and 0 items on pages 1 to 3, summed across
        // each page's groups.
        val pages = listOf(1, 2, 3).map { repository.getOrders(null, it, 2, null, null, null, null, null, null).getOrThrow().sumOf { d -> d.items.size } }
        assertEquals(listOf(2, 1, 0), pages)

        val done = repository.getOrders("case", 1, 10, null, null, null, null, null, null).getOrThrow().single().items.single()
        assertEquals(R.string.order_status_success, done.statusTitle)
        assertEquals(OrderStatusColor.SUCCESS, done.statusColor)

        val filters = repository.getHistoryFilters().getOrThrow()
        assertEquals(listOf("success", "pending", "failed", "cancelled"), filters.statuses.map { it.id })
        assertEquals(listOf("products", "bills", "services"), filters.categories.map { it.id })
    }

    @Test
    fun showsDetailsWithAPdfReceiptAndCancelsOnlyPendingOrders() = runBlocking {
        val paid = pay("Phone case", 30.0, mapOf("cart_items" to listOf("1")), paid = true)
        val details = repository.getOrdersDetails(paid.id).getOrThrow()!!
        val item = details.checkoutItems.data.single()
        assertEquals(R.string.order_status_success, item.statusTitle)
        assertEquals(OrderType.FILE, item.details!!.orderType)
        // The receipt is fetched with a bare OkHttpClient, without the app's interceptors.
        // ISO-8859-1 maps each byte to one char, so the prefix check runs on the raw bytes.
        val pdf = OkHttpClient().newCall(Request.Builder().url(item.details!!.url!!).build()).execute().use { it.body!!.bytes() }
        assertTrue(String(pdf, Charsets.ISO_8859_1).startsWith("%PDF"))

        val pending = pay("Water bill", 12.5, mapOf("service_id" to "7"))
        assertTrue(repository.cancelOrder(pending.id).getOrThrow().result)
        // The cancelled payment is then stored on the server with status "cancelled".
        assertEquals("cancelled", server.payments[pending.id]!!.status)

        // The order is no longer pending, so a second cancel must fail with CancelOrderError and
        // that exact message. An unknown id's details fail as OrdersError.
        val again = repository.cancelOrder(pending.id).exceptionOrNull()
        assertTrue(again is ActivityError.CancelOrderError)
        assertEquals("Only a pending order can be cancelled.", again!!.message)
        assertTrue(repository.getOrdersDetails("nope").exceptionOrNull() is ActivityError.OrdersError)
    }
}
