/*
 * Launches the app and records every action dispatched on the theme manager through a public
 * interceptor. The first test starts a product payment through the payment repository, navigates
 * to the web view route with Base64-encoded arguments, waits for the bank page to load, settles
 * the payment on the stub server, then calls the page's registered Android bridge with
 * PAYMENT_DONE. It expects the success event to be dispatched, the success title to appear and the
 * repository to report SUCCESS with one receipt. The second test checks how the repository maps an
 * unknown product and an unknown payment into its exception types.
 */
package payment

import android.util.Base64
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.error.MissingPaymentIdException
import ge.tnet.superapp.features.payment.exeption.PaymentException
import app.payment.status.PaymentJsBridge
import app.ui.action2.Action
import app.ui.action2.ActionDispatcherInterceptor
import app.ui.action2.NavigateAction
import app.webview.events.WebViewEvent
import ge.tnet.superapp.SuperApplication
import ge.tnet.superapp.R
import androidx.compose.ui.test.hasText
import ge.tnet.superapp.features.payment.models.get.status.PaymentStatusType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import payments.PaymentsApp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Pay in the card web view: a product payment opens the bank page, whose bridge reports the payment done;
 * and how the payment repository maps the server's refusals.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentWebViewTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = PaymentsApp(compose)
    private val server get() = app.server
    private val scenario get() = app.scenario
    /**
     * Filled by the interceptor and read only after the UI has gone idle.
     */
    private val actions = mutableListOf<Action>()

    @Before
    fun launch() {
        app.launch()
        scenario.onActivity {
            it.themeManager.addInterceptor(object : ActionDispatcherInterceptor {
                override val actionDispatcherInterceptorId = "PaymentWebViewTest"
                override fun onAction(action: Action): Action? = action.also { actions += it }
            })
        }
        // Lets the first screen settle before any test dispatches navigation.
        compose.waitForIdle()
    }

    @After
    fun close() = app.close()

    /**
     * Fetched from the application's generated component on each access, cast to AppComponent.
     */
    private val repository
        get() = (ApplicationProvider.getApplicationContext<SuperApplication>().generatedComponent() as AppComponent).paymentRepository.get()

    /**
     * URL_SAFE writes - and _ in place of + and /, and NO_WRAP adds no line breaks, so the value
     * can sit inside a route; "Home" becomes SG9tZQ==.
     */
    private fun String.b64() = Base64.encodeToString(toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)

    @Test
    fun theBankPageOpensInTheWebViewAndItsBridgeReportsThePayment() {
        val paymentId = runBlocking { repository.initPayment("3").getOrThrow().paymentId }
        // No redirect URL in the route (as the showcase opens it): the web view asks the server for the bank page's.
        scenario.onActivity {
            it.themeManager.dispatch(NavigateAction("PaymentWebViewScreen?paymentId=${paymentId.b64()},redirectUrl=,previousRoute=${"Home".b64()}"))
        }
        // The bank page the server hands back for this payment, built from its base URL.
        val url = "${server.baseUrl}bank/pay/$paymentId"
        // webView() may be null until the screen composes, so the wait keeps polling until the
        // shadow's last loaded URL matches.
        compose.waitUntil(10_000) { app.webView()?.let { shadowOf(it).lastLoadedUrl } == url }

        val page = app.webView()!!

        // The bank page settles the payment, then calls the page bridge the screen registered.
        server.payments.settle(paymentId, true)
        // Runs on the main thread; the cast fails if the registered Android interface is not a
        // PaymentJsBridge.
        scenario.onActivity { (shadowOf(page).getJavascriptInterface("Android") as PaymentJsBridge).dispatch("PAYMENT_DONE") }
        compose.waitForIdle()

        assertTrue(actions.any { it == WebViewEvent.PaymentSuccessfulEvent })
        // The status screen takes the web view's place and shows the settled payment.
        val success = ApplicationProvider.getApplicationContext<SuperApplication>().getString(R.string.success_state_title)
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(success)).fetchSemanticsNodes().isNotEmpty() }
        // Read through the repository, so the server's settled status is checked as the app maps
        // it.
        val status = runBlocking { repository.getPaymentStatus(paymentId).getOrThrow() }
        assertEquals(PaymentStatusType.SUCCESS, status.status)
        assertEquals(1, status.receipts.size)
    }

    @Test
    fun refusalsMapToThePaymentErrors() = runBlocking {
        val unknownProduct = repository.initPayment("no-such-product").exceptionOrNull()
        assertTrue(unknownProduct is PaymentException)
        // The server's refusal message is carried as the exception's message.
        assertEquals("The selected product is invalid.", unknownProduct?.message)

        // An unknown payment id maps to MissingPaymentIdException rather than a PaymentException.
        assertTrue(repository.getPaymentStatus("no-such-payment").exceptionOrNull() is MissingPaymentIdException)
    }
}
