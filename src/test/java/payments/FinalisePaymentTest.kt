package payments

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import backend.ProfileRoutes
import ge.tnet.superapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A bill paid from the start by taps: the Payments tab, a category, a biller with one service, its subscriber code
 * (a code of no subscriber is refused), the debt as the amount, then the finalise screen's commission and the saved card.
 */
@RunWith(RobolectricTestRunner::class)
class FinalisePaymentTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = PaymentsApp(compose)

    @After
    fun close() = app.close()

    private fun waitFor(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /** A signed-in user with a saved card opens the Payments tab's Utilities category. */
    private fun openUtilitiesWithASavedCard(): backend.Users.User {
        val user = app.signIn()
        app.server.profile.addCard(app.server.profile.cardsOf(user.uuid), ProfileRoutes.Card("c1", "4111 **** **** 1111", "visa", "12/30"))
        app.launch()
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab))[4].performClick()
        waitFor("Utilities")
        compose.onNodeWithText("Utilities").performClick()
        return user
    }

    @Test
    fun aBillerWithOneServiceIsPaidWithTheSavedCard() {
        val user = openUtilitiesWithASavedCard()
        // Energo's row reads its one service; its payment screen asks for the code at once.
        waitFor("Electricity")
        compose.onNodeWithText("Electricity").performClick()
        waitFor("Subscriber code")

        // A code of the right shape that no subscriber has: the server's refusal is the field's message.
        compose.onNode(hasSetTextAction()).performTextInput("999999")
        compose.onNodeWithText(app.text(R.string.button_continue)).performClick()
        compose.waitUntil(20_000) { compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasSetTextAction())).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasClickAction() and hasAnyAncestor(hasSetTextAction())).performClick()
        waitFor("No subscriber has this code.")
        compose.onNodeWithText(app.text(R.string.button_understood)).performClick()

        payTheDebt(user, "energo-power", "123456", "42.50", "0.43", "42.93")
    }

    @Test
    fun aBillerWithOneServiceFoundBySearchIsPaid() {
        val user = openUtilitiesWithASavedCard()
        // The billers' search box: Aqua Water is found among the companies, its row reading its service.
        waitFor("Water")
        compose.onNode(hasSetTextAction()).performTextInput("aqua")
        waitFor("COMPANIES")
        compose.onNodeWithText("Water").performClick()

        // Its one service is taken as chosen, so the payment screen asks for the code.
        waitFor("Subscriber code")
        payTheDebt(user, "aqua-water", "654321", "12.00", "0.20", "12.20")
    }

    /** Enters [code], takes its [debt] as the amount and pays it with the saved card on the finalise screen. */
    private fun payTheDebt(user: backend.Users.User, serviceId: String, code: String, debt: String, commission: String, total: String) {
        compose.onNode(hasSetTextAction()).performTextReplacement(code)
        compose.onNodeWithText(app.text(R.string.button_continue)).performClick()
        waitFor(debt) // the amount step, filled with the subscriber's debt
        compose.onNodeWithText(app.text(R.string.button_continue)).performClick()

        // The finalise screen: the commission (1%, at least 0.20) with the user's saved card.
        val pay = app.text(R.string.payment_summary_screen_payment_action, app.text(R.string.product_price, total))
        waitFor(pay)
        compose.onNodeWithText(app.text(R.string.product_price, commission)).assertExists()
        compose.onNodeWithText("4111 **** **** 1111").assertExists()

        compose.onNodeWithText(pay).performClick()
        compose.waitUntil(20_000) { app.server.billPayments.debt(app.server.billPayments.service(serviceId)!!.second, code) == 0.0 }
        assertEquals("c1", app.server.payments.forOwner(user.uuid).single().cardId)
    }
}
