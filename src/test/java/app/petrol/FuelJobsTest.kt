/*
 * Checks the fuel price screen reached through a VIEW intent carrying a link at launch. The
 * @Before step starts the main activity with that intent, pauses and resumes it, and waits for a
 * price to render. The tests switch fuel-type chips, flip the two toggles and read the statistics
 * chart from the Android view tree. Prices are matched through the product_price string, so they
 * follow its formatting.
 */
package app.petrol

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.github.mikephil.charting.charts.LineChart
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import ge.tnet.superapp.MainActivity
import ge.tnet.superapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import payments.PaymentsApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The fuel price jobs, from the app's start: the "petrol" link opens the prices, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class FuelJobsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = PaymentsApp(compose)
    private val server get() = app.server
    private val scenario get() = app.scenario

    @Before
    fun launch() {
        // The link's type=petrol parameter selects the fuel prices screen.
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .setAction(Intent.ACTION_VIEW).setData(Uri.parse("superapp://open?type=petrol"))
        app.launch(intent)
        // A cold-start link waits for the first screen; the app leaves and comes back once.
        scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        waitForText(price(2.91))
    }

    @After
    fun close() = app.close()

    private fun price(value: Double) = ApplicationProvider.getApplicationContext<Context>().getString(R.string.product_price, value)

    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    private fun waitForNoText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isEmpty() }

    @Test
    fun thePetrolLinkShowsThePricesOfTheFirstFuelTypeAndAChipSwitchesType() {
        compose.onNodeWithText("Gulf").assertExists()
        compose.onNodeWithText(price(2.95)).assertExists()

        // Switching to Diesel must show 3.22 and remove 2.91, the price the @Before step waited
        // for.
        compose.onNodeWithText("Diesel").performClick()
        waitForText(price(3.22))
        compose.onNodeWithText(price(2.91)).assertDoesNotExist()
    }

    @Test
    fun theSelfServiceSwitchKeepsOnlySelfServicePrices() {
        // Toggles are picked by position: index 1 is used as the self-service switch and index 0
        // as the alert switch, so their order on screen decides what these tests flip.
        compose.onAllNodes(isToggleable())[1].performClick()
        waitForText(price(2.85))
        waitForNoText("Wissol")
    }

    @Test
    fun theAlertSwitchSetsThePriceAlertOfTheShownFuelType() {
        compose.onAllNodes(isToggleable())[0].performClick()
        // Polls until any key's alerts include "regular"; the check below also requires a single
        // key holding only that type.
        compose.waitUntil(10_000) { server.ratesAndFuel.fuelAlerts.values.any { "regular" in it } }
        assertEquals(setOf("regular"), server.ratesAndFuel.fuelAlerts.values.single().toSet())
    }

    /**
     * Collects every LineChart depth-first, since a chart's data lives in an Android View and
     * cannot be reached through Compose semantics queries.
     */
    private fun charts(view: View): List<LineChart> = when (view) {
        is LineChart -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { charts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aPriceOpensItsStatisticsChart() {
        compose.onNodeWithText("Gulf").performClick()
        val title = ApplicationProvider.getApplicationContext<Context>().getString(R.string.chart_statistic_screen_button_text)
        waitForText(title)
        var points = emptyList<Float>()
        // The chart's data can arrive after its title, so the tree is read again on each poll.
        // Each read runs inside onActivity on the main thread and takes the y values of each
        // chart's first data set.
        compose.waitUntil(10_000) {
            scenario.onActivity { activity ->
                points = charts(activity.window.decorView).flatMap { it.getData()?.dataSets?.first()?.entries.orEmpty() }.map { it.y }
            }
            points.isNotEmpty()
        }
        assertEquals(listOf(2.89f, 2.92f, 2.95f), points)
    }
}
