/*
 * Drives the currency screens of the running app: each test starts MainActivity through
 * PaymentsApp, sends a NavigateAction for a route from the activity, then waits for text on screen
 * and checks what the replacement server recorded. The server's ratesAndFuel state is shared by
 * the app and the test, so a test can seed favourites before opening a screen and read favourites
 * or alerts after a tap. launch runs before each test and close after it, and open waits for idle
 * before any check.
 */
package app.currency

import android.content.Context
import androidx.compose.ui.test.onNodeWithContentDescription
import app.currency.navigation.CompareRoutes
import app.currency.navigation.buildRoute
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.ui.action2.NavigateAction
import ge.tnet.superapp.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import payments.PaymentsApp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The currency jobs, from the app's start: MainActivity, then the app's own routes, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class CurrencyJobsTest {

    /**
     * An empty rule starts no activity of its own; it drives the Compose content of the
     * MainActivity that PaymentsApp launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = PaymentsApp(compose)
    /**
     * Getters read app each time they are used instead of capturing the values when the test
     * instance is built.
     */
    private val server get() = app.server
    private val scenario get() = app.scenario

    @Before
    fun launch() = app.launch()

    @After
    fun close() = app.close()

    private fun open(route: String) {
        // Runs the dispatch on the activity's main thread; waitForIdle lets composition settle
        // before the caller's checks.
        scenario.onActivity { it.themeManager.dispatch(NavigateAction(route)) }
        compose.waitForIdle()
    }

    /**
     * Resolves copy from the app's resources with format arguments, so expected text follows the
     * resources rather than hard-coded strings.
     */
    private fun text(id: Int, vararg args: Any) = ApplicationProvider.getApplicationContext<Context>().getString(id, *args)

    /**
     * Waits up to 10 s for any match; onNodeWithText then fails if the text sits on more than one
     * node.
     */
    private fun waitForText(text: String) {
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(text).assertIsDisplayed()
    }

    @Test
    fun currenciesListAndATapMarksAFavourite() {
        // Route arguments share one query part, separated by commas.
        open("CurrenciesScreen?showBottomBar=true,bottomBarType=CurrencyBottomBar")
        waitForText(text(R.string.currencies_screen_title))
        waitForText("Pound Sterling")

        compose.onNodeWithText("Euro").performClick()
        // The tap ends in a server write, so the test waits until any user's favourites hold "2"
        // before looking for the confirmation message.
        compose.waitUntil(10_000) { server.ratesAndFuel.favourites.values.any { "2" in it } }
        waitForText(text(R.string.currencies_screen_favorite_added_message))
        // single() holds only while exactly one user key exists in the favourites map.
        assertTrue(server.ratesAndFuel.favourites.values.single().contains("2"))
    }

    @Test
    fun theDashboardComparesTheBanksOfTheChosenCurrency() {
        open(CompareRoutes.buildRoute())
        waitForText("National Bank of Georgia")
        // Liberty Bank must show first, so its later absence comes from choosing the pound and not
        // from loading still under way.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Liberty Bank")).fetchSemanticsNodes().isNotEmpty() }

        // Liberty Bank has no pound rate: choosing the pound leaves the banks that trade it.
        compose.onNodeWithText("Pound Sterling").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Liberty Bank")).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("TBC Bank").assertExists()
        // Indexing with [0] tolerates the formatted title appearing on several nodes, where
        // onNodeWithText would fail.
        compose.onAllNodes(hasText(text(R.string.currency_compare_screen_currency_title, "Pound Sterling")))[0].assertIsDisplayed()
    }

    @Test
    fun theNationalBankShowsTheRateOfTheChosenCurrency() {
        // Seeded before open so the dashboard's first load sees "2" (the euro) as the guest's only
        // favourite.
        server.ratesAndFuel.favourites["guest"] = java.util.concurrent.ConcurrentHashMap.newKeySet<String>().apply { add("2") }
        open(CompareRoutes.buildRoute())
        waitForText("National Bank of Georgia")
        waitForText("2.9311") // the euro's official rate, not the dollar's (2.7012) listed first
    }

    @Test
    fun theBellSetsTheNationalBankRateAlert() {
        open(CompareRoutes.buildRoute())
        waitForText("National Bank of Georgia")

        // The bell has no text; it is found by its content description.
        compose.onNodeWithContentDescription(text(R.string.currency_analytics_notification_title)).performClick()
        waitForText(text(R.string.currency_analytics_notification_set_title))
        // The alert key the server records for the bell is "national_bank_rate_usd", under the one
        // user that has alerts.
        assertTrue(server.ratesAndFuel.currencyAlerts.values.single().contains("national_bank_rate_usd"))
    }

    @Test
    fun theSheetOfOneCurrencyListsTheBanksThatTradeIt() {
        // The title is URL-encoded (%20 for the space) and the pound is asked for by currencyId 3.
        open("CurrencyCompaniesScreen?title=Pound%20Sterling,currencyId=3")
        waitForText("Pound Sterling")
        // One of eleven full runs on a loaded machine passed 10 s here with the sheet's title shown: the fetch gets the 30 s the client allows.
        compose.waitUntil(30_000) { compose.onAllNodes(hasText("Bank of Georgia")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("TBC Bank").assertExists()
        compose.onNodeWithText("Liberty Bank").assertDoesNotExist() // it has no pound rate
    }

    @Test
    fun aFavouriteStaysWhileThreeOrFewerAreMarked() {
        // With "1" as the guest's only favourite, tapping US Dollar must leave it marked and show
        // the minimum-favourites message.
        server.ratesAndFuel.favourites["guest"] = java.util.concurrent.ConcurrentHashMap.newKeySet<String>().apply { add("1") }
        open("CurrenciesScreen?showBottomBar=true,bottomBarType=CurrencyBottomBar")
        waitForText("US Dollar")

        compose.onNodeWithText("US Dollar").performClick()
        waitForText(text(R.string.currencies_screen_minimum_favorites_message))
        // The server still holds "1", so the refusal happened before any write.
        assertTrue(server.ratesAndFuel.favourites.getValue("guest").contains("1"))
    }
}
