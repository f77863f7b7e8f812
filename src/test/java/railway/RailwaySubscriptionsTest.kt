/*
 * Seeds two subscriptions for the signed-in user on the server before launch, then opens the
 * subscriptions screen through a deep link rather than through the search. The test checks that
 * the list shows both with their routes and dates. It then checks that the text-free clickable
 * node right of the first row removes that subscription on the server and from the screen. The
 * dates are three and five days ahead, so each row has its own date to match.
 */
package railway

import android.content.Context
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.navigation.actions2.LinkAction
import backend.Railway
import ge.tnet.superapp.R
import org.junit.After
import payments.PaymentsApp
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

/** The railway subscriptions screen, opened by the app's `railway_subscription` link, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1000dp-h2000dp")
class RailwaySubscriptionsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = PaymentsApp(compose)
    private val server get() = app.server
    private val scenario get() = app.scenario
    /**
     * Built once per test instance as yyyy-MM-dd strings, used both as the seeded dates and as the
     * text the rows are found by.
     */
    private val first = LocalDate.now().plusDays(3).toString()
    private val second = LocalDate.now().plusDays(5).toString()

    @Before
    fun openTheSubscriptions() {
        // Seeding before launch means the server already holds both subscriptions when the screen
        // first loads; the user's uuid ties them to the signed-in user, and sub-2 runs sub-1's
        // route backwards.
        val user = app.signIn()
        server.railway.subscriptions["sub-1"] = Railway.Subscription("sub-1", user.uuid, first, 56014, 57151, null)
        server.railway.subscriptions["sub-2"] = Railway.Subscription("sub-2", user.uuid, second, 57151, 56014, null)
        app.launch()
        waitFor("Railway")
        // A tapped availability notification hands its link to the app's link router.
        scenario.onActivity { it.themeManager.dispatch(LinkAction.DeepLinkAction("superapp://open?type=railway_subscription")) }
        waitFor(text(R.string.railway_subscriptions_list_label))
    }

    @After
    fun close() = app.close()

    private fun text(id: Int) = ApplicationProvider.getApplicationContext<Context>().getString(id)

    private fun waitFor(text: String) = compose.waitUntil(15_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theListShowsTheServersSubscriptionsAndItsBinCancelsOne() {
        compose.onNodeWithText(text(R.string.railway_subscriptions_list_label)).performClick()
        waitFor(first)
        compose.onNodeWithText("Tbilisi - Batumi", substring = true).assertExists()
        compose.onNodeWithText("Batumi - Tbilisi", substring = true).assertExists()
        compose.onNodeWithText(second).assertExists()

        // The bin at the end of the first row cancels that subscription on the server.
        val row = compose.onNodeWithText(first, substring = true).fetchSemanticsNode().boundsInRoot
        // The bin has no text, its centre lies within the row's height and right of the row's
        // centre; single() fails if zero or several nodes fit.
        val bin = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().single {
            SemanticsProperties.Text !in it.config && it.boundsInRoot.center.y in row.top..row.bottom && it.boundsInRoot.center.x > row.center.x
        }
        compose.onAllNodes(hasClickAction()).filterToOne(SemanticsMatcher("bin") { it.id == bin.id }).performClick()
        // Polls the server until the cancel lands; afterwards only sub-2 may remain.
        compose.waitUntil(15_000) { server.railway.subscriptions.size == 1 }
        assertEquals(listOf("sub-2"), server.railway.subscriptions.keys.toList())

        // The screen drops the row without asking for the list again.
        waitFor(second)
        compose.onNodeWithText(first, substring = true).assertDoesNotExist()
    }
}
