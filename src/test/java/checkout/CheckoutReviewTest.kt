package checkout

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.ui.action2.NavigateAction
import ge.tnet.superapp.R
import java.time.LocalDate
import org.junit.After
import org.junit.Before
import org.junit.Rule
import payments.PaymentsApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The order review from the app's start: a signed-in user's cart, its check-out button, the review of the selection. */
@RunWith(RobolectricTestRunner::class)
class CheckoutReviewTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val started = PaymentsApp(compose)
    private val server get() = started.server
    private val scenario get() = started.scenario
    private lateinit var user: String

    @Before
    fun launch() {
        val user = started.signIn()
        this.user = user.uuid
        // The user has answered the checkout's consent document (the review asks it once: CheckoutConsentTest).
        server.perms.consentAnswers += backend.PermsRoutes.ConsentAnswer(user.uuid, server.perms.consentDocuments.getValue("UserCheckOut").version, 1, null)
        server.cartCheckout.put(user.uuid, "1", 1) // 1 x Phone X at 1200
        server.cartCheckout.put(user.uuid, "3", 2) // 2 x Pizza at 20; with two lines both start selected
        started.launch()
        scenario.onActivity { it.themeManager.dispatch(NavigateAction("Cart")) }
        showsText("Pizza")
    }

    @After
    fun close() = started.close()

    private fun text(id: Int, vararg args: Any) =
        ApplicationProvider.getApplicationContext<android.content.Context>().getString(id, *args)

    private fun showsText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    private fun checkOut() {
        val checkOut = hasText(text(R.string.cart_screen_buy_button, ""), substring = true)
        compose.waitUntil(10_000) { compose.onAllNodes(checkOut).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(checkOut).performClick()
        showsText(text(R.string.payment_summary_screen_payment_action, "1240.00 GEL"))
    }

    @Test
    fun checkingOutTheCartOpensTheReviewOfTheSelection() {
        checkOut()
        compose.onNodeWithText("Delivery address").assertExists()
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Pizza"))
        compose.onNodeWithText("Pizza").assertExists()
    }

    @Test
    fun aPickedDeliveryDateIsStoredAndItsPriceAdded() {
        checkOut()
        compose.onNodeWithText("Delivery date").performClick()
        showsText(text(R.string.delivery_date_picker_title))
        val day = LocalDate.now().plusDays(1).toString() // the soonest day costs 10.00
        compose.onNodeWithText(day).performClick()
        compose.onNodeWithText(text(R.string.button_choose)).performClick()

        showsText(text(R.string.payment_summary_screen_payment_action, "1250.00 GEL"))
        compose.onNodeWithText(day).assertExists()
    }

    @Test
    fun aPickedDeliveryAddressIsStoredAndShown() {
        server.profile.addressesOf(user).add(backend.ProfileRoutes.Address("12", "1", "Work", "Chavchavadze 5", null, null, null))
        checkOut()
        compose.onNodeWithText("Delivery address").performClick()
        showsText("Work")
        compose.onNodeWithText("Work").performClick()
        compose.onNodeWithText(text(R.string.button_choose)).performClick()

        showsText("Chavchavadze 5") // the review again, with the address the server now holds
    }

    @Test
    fun thePaymentMethodInputListsTheSavedCardsAndTheChosenOneIsStored() {
        server.profile.addCard(server.profile.cardsOf(user), backend.ProfileRoutes.Card("c1", "4111 **** **** 1111", "visa", "12/30"))
        checkOut()
        compose.onNodeWithText("Payment method").performClick()
        // The options are the user's saved cards and Google Pay.
        showsText("Google Pay")
        compose.onNodeWithText("4111 **** **** 1111").performClick()
        compose.onNodeWithText(text(R.string.button_choose)).performClick()

        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Google Pay")).fetchSemanticsNodes().isEmpty() }
        showsText("4111 **** **** 1111") // the review's payment method
        @Suppress("UNCHECKED_CAST")
        val payload = server.payments.forOwner(user).first().data["payload"] as Map<String, String>
        org.junit.Assert.assertEquals("c1", payload["card_id"])
    }

    /**
     * The receiver sheet's edit button: the clickable node to the right of a field's title; the last such node,
     * as the review's side-by-side input buttons under the sheet come first.
     */
    private fun editButtonBeside(title: String): SemanticsNodeInteraction {
        val row = compose.onNodeWithText(title).fetchSemanticsNode().boundsInRoot
        val clickable = compose.onAllNodes(hasClickAction())
        val index = clickable.fetchSemanticsNodes().indexOfLast {
            it.boundsInRoot.center.y in (row.top - 40f)..(row.bottom + 60f) && it.boundsInRoot.left > row.right
        }
        return clickable[index]
    }

    /** From the order review, opens the receiver sheet, edits its [field] and confirms [value]. */
    private fun typeInTheReceiverSheet(field: String, value: String) {
        checkOut()
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Receiver"))
        compose.onNodeWithText("Receiver").performClick()
        showsText(field)
        editButtonBeside(field).performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput(value)
        compose.onNodeWithText(text(R.string.button_confirm)).performClick()
    }

    @Test
    fun aReceiverFieldEnteredInItsSheetIsStoredAndShown() {
        typeInTheReceiverSheet("first name", "Nino")

        showsText("Nino") // the receiver sheet again, with the value the server now holds
    }

    @Test
    fun aReceiverPhoneTheServerRefusesShowsTheServersMessage() {
        typeInTheReceiverSheet("phone", "12345")

        compose.waitUntil(10_000) {
            compose.onAllNodes(hasText("The phone number is invalid.", substring = true)).fetchSemanticsNodes().isNotEmpty()
        }
    }
}
