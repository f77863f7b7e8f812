/*
 * Tests the top-up view model by dispatching ConfirmPayment actions onto MainActivity's bus and
 * reading uiState from the instance that ViewModelProvider returns for the activity. send
 * dispatches inside onActivity and then waits for Compose to go idle, so the UI has settled before
 * the next step reads anything. The paying test seeds one card for the user and drives the card
 * picker through the UI. It then checks the single payment the stub server recorded.
 */
package payments

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import app.ui.action2.Action
import backend.ProfileRoutes
import ge.tnet.superapp.R
import ge.tnet.superapp.features.payments.presentation.topup.vm.TopupScreenViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payment3.ConfirmPayment

/**
 * Topping up a mobile number: no screen of this version opens the top-up view model, so it is taken from
 * MainActivity's view-model factory and sent its actions on the app's bus; its pay action opens the card picker.
 */
@RunWith(RobolectricTestRunner::class)
class TopupTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = PaymentsApp(compose)

    @After
    fun close() = app.close()

    private fun send(action: Action) {
        app.scenario.onActivity { it.themeManager.dispatch(action) }
        compose.waitForIdle()
    }

    @Test
    fun theNumberIsToppedUpWithTheCardPicked() {
        val user = app.signIn()
        app.server.profile.addCard(app.server.profile.cardsOf(user.uuid), ProfileRoutes.Card("c1", "4111 **** **** 1111", "visa", "12/30"))
        app.launch()
        lateinit var vm: TopupScreenViewModel
        // Asking the activity's provider creates the view model in the activity's store, or
        // returns the one already there. The test keeps this one instance to read uiState.
        app.scenario.onActivity { vm = ViewModelProvider(it)[TopupScreenViewModel::class.java] }

        send(ConfirmPayment.PhoneNumberInput("555123456"))
        send(ConfirmPayment.AmountInput(10.0))
        // isSubmittable is read only after both inputs have been sent: the number 555123456 and
        // the amount 10.0.
        assertTrue(vm.uiState.value.isSubmittable)
        // NoInput is sent only once the form is submittable. The card picker it opens is waited
        // for below.
        send(ConfirmPayment.NoInput)

        compose.waitUntil(5_000) { compose.onAllNodes(hasText("4111 **** **** 1111")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("4111 **** **** 1111").performClick()
        compose.onNodeWithText(app.text(R.string.button_pay)).performClick()

        compose.waitUntil(5_000) { app.server.payments.forOwner(user.uuid).isNotEmpty() }
        // single() also fails if the pay tap produced more than one payment for this owner.
        val payment = app.server.payments.forOwner(user.uuid).single()
        assertEquals("555123456", payment.data["phone_number"])
        // The amount is compared as the Double 10.0, the value that AmountInput carried.
        assertEquals(10.0, payment.data["amount"])
        assertEquals("c1", payment.cardId)
    }

    @Test
    fun aNumberNotOfTheMobileShapeIsNotSubmittable() {
        app.signIn()
        app.launch()
        lateinit var vm: TopupScreenViewModel
        app.scenario.onActivity { vm = ViewModelProvider(it)[TopupScreenViewModel::class.java] }
        // The valid amount goes in first, so only the number can leave the form unsubmittable.
        send(ConfirmPayment.AmountInput(10.0))
        send(ConfirmPayment.PhoneNumberInput("322123456"))
        assertTrue(!vm.uiState.value.isSubmittable)
    }
}
