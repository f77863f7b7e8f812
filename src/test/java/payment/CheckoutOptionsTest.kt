package payment

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.InjectableApplication
import app.navigation.args.ProductDetailsModeNavHelper
import app.navigation.args.ProductDetailsNavigation
import app.start.Device
import app.ui.action2.NavigateAction
import backend.StubServer
import ge.tnet.superapp.MainActivity
import ge.tnet.superapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The checkout options from the app's start: a signed-in user's Buy on a product, its quantity, then the review or the out-of-stock dialog. */
@RunWith(RobolectricTestRunner::class)
class CheckoutOptionsTest {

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

    /** Buy on Pizza (20 GEL) opens its options; the increase button takes it to two. */
    private fun buyTwoPizzas() {
        val route = with(ProductDetailsModeNavHelper) { ProductDetailsNavigation.productDetailsScreenRoute("3", "Pizza") }
        scenario.onActivity { it.themeManager.dispatch(NavigateAction(route)) }
        showsText(text(R.string.buying_button))
        compose.onNodeWithText(text(R.string.buying_button)).performClick()
        showsText(text(R.string.checkout_payment, "20.00"))
        // The stepper's increase button: the clickable right of its count, on the count's line.
        val count = compose.onNode(hasText("1")).fetchSemanticsNode().boundsInRoot
        val buttons = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        val increase = buttons.indexOfFirst { b ->
            b.boundsInRoot.left >= count.right && b.boundsInRoot.top <= count.center.y && b.boundsInRoot.bottom >= count.center.y
        }
        compose.onAllNodes(hasClickAction())[increase].performClick()
        showsText(text(R.string.checkout_payment, "40.00"))
    }

    @Test
    fun buyingAProductChoosesItsQuantityThenReviewsTheOrder() {
        buyTwoPizzas()
        compose.onNodeWithText(text(R.string.checkout_payment, "40.00")).performClick()
        showsText(text(R.string.payment_summary_screen_payment_action, "40.00 GEL"))
        assertEquals(2, server.payments.forOwner(user).first().items.single().quantity)
    }

    @Test
    fun anOutOfStockQuantityOpensTheDialogAndBackToTheOptions() {
        server.paymentFlow.stock["3"] = 1
        buyTwoPizzas()
        compose.onNodeWithText(text(R.string.checkout_payment, "40.00")).performClick()
        showsText("Only 1 of Pizza left.")
        compose.onNodeWithText(text(R.string.button_understood)).performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Only 1 of Pizza left.")).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText(text(R.string.checkout_payment, "40.00")).assertExists()
    }
}
