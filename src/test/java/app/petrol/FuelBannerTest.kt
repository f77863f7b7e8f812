/*
 * Opens the app by a "petrol" view link after putting a FuelBanner into the server's ratesAndFuel,
 * waits for a fuel price, then finds the banner by size and position rather than by text. banner()
 * pairs a clickable node 72dp high with a 30dp clickable node whose centre lies inside it; click()
 * fires a node's OnClick action directly. Tapping the banner must start an outside ACTION_VIEW for
 * its URL, and tapping the close must make banner() return null.
 */
package app.petrol

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import backend.RatesAndFuel
import ge.tnet.superapp.MainActivity
import ge.tnet.superapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import payments.PaymentsApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.math.roundToInt

/** The fuel prices' promotional banner, from the app's start (the "petrol" link), against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class FuelBannerTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = PaymentsApp(compose)
    private val server get() = app.server

    @After
    fun close() = app.close()

    /** The banner (72dp high, clickable) and its close button (30dp, inside it), when shown. */
    private fun banner(): Pair<SemanticsNode, SemanticsNode>? {
        val nodes = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        // Converts dp to pixels at the node's density and compares exactly: at density 2.0, 72dp
        // must be 144 px.
        fun high(node: SemanticsNode, dp: Int) = node.size.height == (dp * node.layoutInfo.density.density).roundToInt()
        val closes = nodes.filter { high(it, 30) }
        // Returns the first 72dp node holding a close button, or null when none does.
        return nodes.filter { high(it, 72) }.firstNotNullOfOrNull { banner ->
            closes.firstOrNull { banner.boundsInRoot.contains(it.boundsInRoot.center) }?.let { banner to it }
        }
    }

    /**
     * Invokes the semantics action on the idle UI thread instead of injecting touches.
     */
    private fun click(node: SemanticsNode) = compose.runOnIdle { node.config[SemanticsActions.OnClick].action!!.invoke() }

    @Test
    fun theBannerOpensItsPageAndItsCloseTakesItAway() {
        server.ratesAndFuel.fuelBanner = RatesAndFuel.FuelBanner("spring", "Spring offer", "https://fuel.example/spring")
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .setAction(Intent.ACTION_VIEW).setData(Uri.parse("superapp://open?type=petrol"))
        app.launch(intent)
        // A cold-start link waits for the first screen; the app leaves and comes back once.
        app.scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        // Formatted from the app's string so the expected price matches what the screen renders.
        val price = ApplicationProvider.getApplicationContext<Context>().getString(R.string.product_price, 2.91)
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(price)).fetchSemanticsNodes().isNotEmpty() }

        // The banner opens its page outside the app.
        compose.waitUntil(10_000) { banner() != null }
        click(banner()!!.first)
        compose.waitForIdle()
        // Robolectric's shadow keeps the intents the app started; the banner's view intent is the
        // next one.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://fuel.example/spring", started.dataString)

        // Its close takes it away.
        click(banner()!!.second)
        // banner() queries afresh each time, so it turns null once the banner leaves the tree.
        compose.waitUntil(10_000) { banner() == null }
    }
}
