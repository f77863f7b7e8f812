package payments

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import backend.ProfileRoutes
import ge.tnet.superapp.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The last payment step from the start: the commission on the amount with the saved card, then paying. */
@RunWith(RobolectricTestRunner::class)
class FinalisePaymentTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = PaymentsApp(compose)

    @After
    fun close() = app.close()

    @Test
    fun showsTheCommissionAndPaysWithTheSavedCard() {
        val user = app.signIn()
        app.server.profile.addCard(app.server.profile.cardsOf(user.uuid), ProfileRoutes.Card("c1", "4111 **** **** 1111", "visa", "12/30"))
        app.launch()
        // The service-fields step has taken the subscriber code: the request is at its amount step.
        val repository = app.component.paymentsRepository.get()
        val requestId = runBlocking {
            repository.getServiceInfo("energo-power").getOrThrow().id.also { repository.getNextStep(it, "code", "code", "123456").getOrThrow() }
        }

        app.navigate("FinalisePaymentScreen?title=Electricity,serviceId=energo-power,requestId=$requestId,step=amount,amount=42.50")

        val pay = app.text(R.string.payment_summary_screen_payment_action, app.text(R.string.product_price, "42.93"))
        compose.waitUntil(5_000) { compose.onAllNodes(hasText(pay)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(app.text(R.string.product_price, "0.43")).assertExists() // 1% of 42.50
        compose.onNodeWithText("4111 **** **** 1111").assertExists()

        compose.onNodeWithText(pay).performClick()
        compose.waitUntil(5_000) { app.server.billPayments.debt(app.server.billPayments.service("energo-power")!!.second, "123456") == 0.0 }
        assertEquals("c1", app.server.payments.forOwner(user.uuid).single().cardId)
    }
}
