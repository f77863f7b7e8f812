package payment

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.InjectableApplication
import app.navigation.args.CheckoutScreenRoute
import app.start.Device
import app.ui.action2.NavigateAction
import backend.Payments
import backend.StubServer
import ge.tnet.superapp.MainActivity
import ge.tnet.superapp.R
import ge.tnet.superapp.core.data.model.CardProcessingType
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The order review's time limit from the app's start: once it runs out, the timeout dialog opens over the review. */
@RunWith(RobolectricTestRunner::class)
class CheckoutTimeoutTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: StubServer
    private lateinit var scenario: ActivityScenario<MainActivity>
    private lateinit var user: String

    @Before
    fun launch() {
        server = StubServer().start()
        Device.prepare()
        val app = ApplicationProvider.getApplicationContext<InjectableApplication>().generatedComponent() as AppComponent
        val account = server.users.create("secret", mapOf("phone" to "555000111"))
        user = account.uuid
        app.appPreferences.get().isPhoneNumberVerified = true
        app.appPreferences.get().temporalSessionToken = server.users.issueToken(account)
        scenario = ActivityScenario.launch(MainActivity::class.java)
    }

    @After
    fun close() {
        scenario.close()
        server.stop()
    }

    private fun text(id: Int, vararg args: Any) =
        ApplicationProvider.getApplicationContext<android.content.Context>().getString(id, *args)

    private fun showsText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theReviewsTimeRunningOutOpensTheTimeoutDialog() {
        val payment = server.payments.create(user, "Pizza", listOf(Payments.Item("Pizza", 1, 20.0)), mapOf("product_ids" to listOf("3")))
        // A limit already past: the review loads, then its timer ends.
        val route = CheckoutScreenRoute.buildRoute(title = "Pizza", paymentId = payment.id, cardProcessingType = CardProcessingType.PRODUCTS,
            timeoutTimestamp = System.currentTimeMillis() / 1000 - 1)
        scenario.onActivity { it.themeManager.dispatch(NavigateAction(route)) }
        showsText(text(R.string.payment_summary_screen_payment_action, "20.00 GEL"))
        val timeout = text(R.string.timeout_dialog_title)
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            compose.onAllNodes(hasText(timeout)).fetchSemanticsNodes().isNotEmpty()
        }
    }
}
