package filter

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.navigation.args.ProductsScreenRoute
import app.start.Device
import app.ui.action2.NavigateAction
import backend.StubServer
import ge.tnet.superapp.MainActivity
import ge.tnet.superapp.core.api.model.image.ImageType
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardDestinationTypes
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The filter details screen (a checkbox group's full list), opened from the filter screen of a listing, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class FilterDetailsAppTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: StubServer
    private lateinit var scenario: ActivityScenario<MainActivity>

    @Before
    fun launch() {
        server = StubServer().start()
        Device.prepare()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        waitFor("Phone X")
        scenario.onActivity { it.themeManager.dispatch(NavigateAction(ProductsScreenRoute.buildRoute(
            displayName = "Tech", sectionId = "tech", destination = DashboardDestinationTypes.PRODUCT_CATEGORIES, itemRatio = ImageType.PORTRAIT))) }
        waitFor("Phone Lite")
    }

    @After
    fun close() {
        scenario.close()
        server.stop()
    }

    private fun waitFor(text: String, substring: Boolean = false) =
        compose.waitUntil(15_000) { compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }

    private fun gone(text: String, substring: Boolean = false) =
        compose.waitUntil(15_000) { compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isEmpty() }

    @Test
    fun aPickInTheDetailsNarrowsTheListing() {
        compose.onNode(hasContentDescription("Filter action")).performClick()
        waitFor("Brand")
        // only the brand section lists its values in full: its "all" link opens the details
        compose.onNode(hasText("Filter all", substring = true)).performClick()
        gone("Filter all", substring = true)
        waitFor("Acme")
        compose.onNode(hasText("Orbit")).performClick()
        // the pick moves to the chosen group and the button counts what it leaves
        waitFor("Filter products selected items")
        waitFor("Search (1)")
        compose.onNode(hasText("Search (1)")).performClick()
        // back on the filter screen, the brand group is chosen; its search narrows the listing
        gone("Search (1)")
        waitFor("Filter search", substring = true)
        waitFor("(1)", substring = true)
        compose.onNode(hasText("Filter search", substring = true)).performClick()
        gone("Phone X")
        waitFor("Phone Lite")
    }
}
