/*
 * Drives the fuel calculator through its keypad and buttons, checking both what the screen shows
 * and what the app's server stores. The @Before step launches the app, navigates to the calculator
 * for price id "r1" and waits for a zero liter amount, so each test starts from an empty amount.
 * Expected texts come from the app's string resources, so they follow those strings' formatting.
 */
package app.petrol

import android.content.Context
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.ui.action2.NavigateAction
import petrol.PetrolCalculatorTags
import petrol.buildCalculatorRoute
import ge.tnet.superapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import payments.PaymentsApp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The fill-up calculator, from the app's start, opened for one fuel price by the route its callers build. */
@RunWith(RobolectricTestRunner::class)
class FuelCalculatorTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = PaymentsApp(compose)
    private val server get() = app.server
    private val scenario get() = app.scenario
    private val context get() = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun openCalculatorOfTheGulfRegularPrice() {
        app.launch()
        // The route the statistics sheet's calculator button and the history's edit open.
        val route = PetrolCalculatorTags.buildCalculatorRoute(selectedPetrolId = "r1")
        scenario.onActivity { it.themeManager.dispatch(NavigateAction(route)) }
        waitForText("Gulf")
        waitForText(liters("0"))
    }

    @After
    fun close() = app.close()

    private fun liters(value: String) = context.getString(R.string.petrol_calculator_liter_amount, value)
    private fun money(value: String) = context.getString(R.string.petrol_calculator_money_amount, value)

    /**
     * Polls for up to 10 seconds; a text with no match gives an empty list rather than a failure,
     * so it works as the wait condition.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Clicks the first clickable node with each key's text, so a digit shown in the amount display
     * is not matched; waitForIdle lets the amount recompose before the next key.
     */
    private fun press(vararg keys: String) = keys.forEach {
        compose.onAllNodes(hasText(it) and hasClickAction()).onFirst().performClick()
        compose.waitForIdle()
    }

    @Test
    fun typedLitersGiveTheirPriceAndTheFillUpIsSavedToHistory() {
        // Typing 1 then 0 gives 10 liters; a total of 29.5 means 2.95 a liter for "r1" (10 ×
        // 2.95).
        press("1", "0")
        waitForText(money("29.5"))

        compose.onNodeWithText(context.getString(R.string.petrol_calculator_add_to_history)).performClick()
        // The save is asynchronous, so the server's fill-ups are polled; single below also fails
        // if more than one was saved.
        compose.waitUntil(10_000) { server.ratesAndFuel.fillUps.values.flatten().isNotEmpty() }
        val saved = server.ratesAndFuel.fillUps.values.flatten().single()
        assertEquals("r1", saved.priceId)
        assertEquals(10.0, saved.liters, 0.0)
        assertEquals(29.5, saved.total, 0.0)
    }

    @Test
    fun aSaveThatFailsLeavesTheButtonForAnotherTry() {
        press("1", "0")
        waitForText(money("29.5"))
        // With the server stopped the save request fails, and the button must stay enabled for
        // another try.
        server.stop()
        compose.onNodeWithText(context.getString(R.string.petrol_calculator_add_to_history)).performClick()
        waitForText(context.getString(R.string.petrol_calculator_failed_to_add_to_fuel_history))
        compose.onNodeWithText(context.getString(R.string.petrol_calculator_add_to_history)).assertIsEnabled()
    }

    @Test
    fun aConfirmedDiscountLowersThePricePerLiter() {
        compose.onNodeWithText(context.getString(R.string.petrol_calculator_discount_title)).performClick()
        val confirm = context.getString(R.string.button_confirm)
        waitForText(confirm)
        // onNode needs exactly one text field on screen; the 0.15 entered here is shown as "15" by
        // the discount string.
        compose.onNode(hasSetTextAction()).performTextReplacement("0.15")
        compose.onNodeWithText(confirm).performClick()
        waitForText(context.getString(R.string.petrol_calculator_discount_amount, "15"))

        press("1", "0")
        // 10 liters at 2.95 − 0.15 = 2.80 a liter cost 28.
        waitForText(money("28"))
    }
}
