/*
 * Builds the cart, checkout and payment-options repositories by hand over NetworkModule's Moshi,
 * OkHttp and Retrofit. An EnvironmentInterceptor given preferences from a DataStore file in the
 * temporary folder rides in the OkHttp set-up. A new StubServer is started before and stopped
 * after each test. One test walks a guest cart from adding lines through delivery and receiver
 * data to checkout. The other checks that bad requests come back as failed Results.
 */
package cart

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.checkout.repository.CheckoutRepositoryImpl
import app.core.interceptors.EnvironmentInterceptor
import app.datastore2.TNetDataStoreImpl
import app.error.ErrorMapper
import app.network.HeadersProvider
import app.payment.checkout.PaymentCheckoutClient
import appinfo.AppInfo
import backend.StubServer
import bw.CartItemsRemote
import cart.api.CartApi
import cart.repository.CartRepositoryImpl
import checkout2.CheckoutApi
import ge.tnet.superapp.features.cart.api.models.InitializeCartCheckoutResponse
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
import payment.PaymentOptionsRepositoryImpl
import payments.options.api.PaymentOptionsApi
import preferences.AppPreferencesImpl

/** The cart and checkout repositories over the app's network set-up, against the replacement server (a guest's cart). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the app's own Application joins with the start chain
class CartCheckoutRepositoryTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * DataStore's scope is cancelled after the server stops, in tearDown.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private lateinit var server: StubServer
    private lateinit var cart: CartRepositoryImpl
    private lateinit var checkout: CheckoutRepositoryImpl
    private lateinit var options: PaymentOptionsRepositoryImpl

    @Before
    fun setUp() {
        server = StubServer().start()
        // Each test gets a new preferences file in its own folder, so no setting carries over.
        val store = PreferenceDataStoreFactory.create(scope = scope, produceFile = { folder.newFile("p.preferences_pb") })
        val preferences = AppPreferencesImpl(TNetDataStoreImpl(store), AppInfo("1.15.1"))
        val moshi = NetworkModule.moshi()
        val retrofit = NetworkModule.retrofit(NetworkModule.okHttpClient(listOf(EnvironmentInterceptor(preferences))), moshi)
        // The header provider's "device-1" is what the cart reports back as its deviceID.
        cart = CartRepositoryImpl(CartItemsRemote(retrofit.create(CartApi::class.java), HeadersProvider { "device-1" }))
        checkout = CheckoutRepositoryImpl(PaymentCheckoutClient(retrofit.create(CheckoutApi::class.java)), ErrorMapper(moshi))
        options = PaymentOptionsRepositoryImpl(NetworkModule.apiClient(retrofit, PaymentOptionsApi::class.java))
    }

    @After
    fun tearDown() {
        server.stop()
        scope.cancel()
    }

    @Test
    fun fillsTheCartAndChecksTheSelectionOut() = runBlocking {
        // Arguments are quantity then product id.
        cart.updateCartItem(2, "1").getOrThrow() // 2 x 1200
        cart.updateCartItem(1, "3").getOrThrow() // 1 x 20
        // Setting product 3 to 3 replaces its quantity: 2 + 3 = 5 items, with 2 × 1200 = 2400 and
        // 3 × 20 = 60.
        cart.updateCartItem(3, "3").getOrThrow() // quantity changed, same line
        val loaded = cart.getCart().getOrThrow()
        assertEquals(5, loaded.totalItems)
        assertEquals(listOf(2400.0, 60.0), loaded.items.map { it.totalPrice })
        assertEquals("device-1", loaded.deviceID)

        // Deletion here is by product id, and the remaining line's item.id is product "3".
        cart.deleteCartItemByProductId(listOf("1")).getOrThrow()
        assertEquals(listOf("3"), cart.getCart().getOrThrow().items.map { it.item.id })

        // Checkout starts from the cart line's own id, not the product id, and the response
        // carries the payment id the later calls use.
        val started = cart.initializeCheckout(arrayListOf(cart.getCart().getOrThrow().items.single().id)).getOrThrow()
        val paymentId = (started as InitializeCartCheckoutResponse).paymentId!!
        val details = checkout.checkoutDetails(paymentId).getOrThrow()
        assertEquals("60.00 GEL", details.fullAmount)
        // Only the 60.00 line remains, and nothing can be paid before delivery and receiver data
        // are given.
        assertFalse(details.canPay)

        // LocalDate's ISO form, two days ahead of today.
        val date = java.time.LocalDate.now().plusDays(2).toString()
        val withDelivery = checkout.checkoutAdditionalData(paymentId, mapOf("delivery_date" to date, "address_id" to "a1")).getOrThrow()
        assertEquals("65.00 GEL", withDelivery.fullAmount) // the second day's delivery costs 5.00

        assertTrue(checkout.checkout(paymentId, mapOf("payment_type" to "card")).isFailure) // receiver still missing
        // The receiver fields complete the checkout, and the response echoes the payment id.
        val paid = checkout.checkout(paymentId, mapOf("first_name" to "Ana", "last_name" to "B", "phone" to "555123456")).getOrThrow()
        assertEquals(paymentId, paid.additionalData?.paymentId)
        assertEquals(listOf("google_pay"), options.fetchPaymentOptions().getOrThrow().map { it.id }) // a guest has no saved cards
    }

    @Test
    fun rejectsBadQuantitiesAndUnknownItems() = runBlocking {
        // A negative quantity, an unknown product, unknown line ids and payment id "0" must all
        // fail without throwing out of the repository.
        assertTrue(cart.updateCartItem(-1, "1").isFailure)
        assertTrue(cart.updateCartItem(1, "nope").isFailure)
        assertTrue(cart.deleteCartItems(listOf("missing")).isFailure)
        assertTrue(cart.initializeCheckout(arrayListOf("missing")).isFailure)
        assertTrue(checkout.checkoutDetails("0").isFailure)
    }
}
