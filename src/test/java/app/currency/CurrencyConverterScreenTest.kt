package app.currency

import android.content.Context
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import app.ui.action2.NavigateAction
import ge.tnet.superapp.R
import org.junit.After
import org.junit.Before
import payments.PaymentsApp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The converter screen from the app's start: the currencies list, its bottom bar's calculator tab,
 * then the num pad, the swap button and the two pickers, against the replacement server's rates
 * (TBC sells the dollar at 2.73 and the euro at 2.99, buys the dollar at 2.68; Liberty sells the
 * dollar at 2.75).
 */
@RunWith(RobolectricTestRunner::class)
class CurrencyConverterScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = PaymentsApp(compose)
    private val server get() = app.server
    private val scenario get() = app.scenario

    @Before
    fun openTheConverterTab() {
        app.launch()
        scenario.onActivity { it.themeManager.dispatch(NavigateAction("CurrenciesScreen?showBottomBar=true,bottomBarType=CurrencyBottomBar")) }
        waitFor(text(R.string.bottom_bar_calculator))
        compose.onNodeWithText(text(R.string.bottom_bar_calculator)).performClick()
        waitFor("1 GEL = 2.68 USD") // the rate line as the view model writes it: the dollar's price in lari
    }

    @After
    fun close() = app.close()

    private fun text(id: Int) = ApplicationProvider.getApplicationContext<Context>().getString(id)

    private fun waitFor(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    // Num pad keys whose labels no amount on the screen shows yet (the lower rows scroll under the bottom bar).
    private fun type(vararg keys: String) = keys.forEach { compose.onNodeWithText(it).performScrollTo().performClick() }

    @Test
    fun typedLariConvertAtTheBanksRateAndTheSwapTurnsThePairAround() {
        type("1", "2")
        waitFor("4,40")

        // The round button between the two currencies: the converter's one clickable without a text.
        val noText = SemanticsMatcher("has no text") {
            it.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty() &&
                it.config.getOrNull(SemanticsProperties.ContentDescription).isNullOrEmpty()
        }
        compose.onAllNodes(hasClickAction() and noText and hasAnyAncestor(hasScrollAction())).onFirst().performClick()
        waitFor("32,16") // twelve dollars at the bank's buy price
    }

    @Test
    fun thePickedCurrencyIsTheOneConvertedTo() {
        compose.onNodeWithText("USD").performClick()
        waitFor(text(R.string.currency_picker_screen_title))
        waitFor("Euro")
        compose.onNodeWithText("Euro").performClick()
        waitFor("1  GEL = 2.9 EUR")
        type("1", "2")
        waitFor("4,01")
    }

    @Test
    fun thePickedBanksRatesAreTheOnesUsed() {
        compose.onNodeWithText("TBC Bank").performClick()
        waitFor(text(R.string.company_picker_screen_title))
        waitFor("Liberty Bank")
        compose.onNodeWithText("Liberty Bank").performClick()
        waitFor("1 GEL = 2.66 USD")
        type("1", "2")
        waitFor("4,36")
    }
}
