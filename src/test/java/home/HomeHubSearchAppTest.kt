/*
 * Drives the full app through PaymentsApp, which launches MainActivity against its server and
 * exposes scenario and server, and finds Compose nodes by semantics matchers. watch uses
 * reflection to put a recording interceptor first in the app's ActionDispatcher, so sent holds
 * every action before later interceptors act on it. Tests then assert on recorded NavigateAction
 * destinations and DeepLinkAction links instead of the screens those would open. launch waits for
 * "Phone X", so each test starts on a loaded Home. TALL tests run on a 1000 by 2000 dp screen so
 * that off-screen rows are composed.
 */
package home

import android.content.Intent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.swipeLeft
import app.navigation.actions2.LinkAction
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor
import app.ui.action2.NavigateAction
import app.ui.action2.PopBackStackAction
import backend.HomeRoutes
import backend.Products
import dashboard.action.ScrollToTopAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import payments.PaymentsApp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/** Home, hub and search jobs from the app's start: MainActivity against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class HomeHubSearchAppTest {

    /** A screen tall and wide enough to compose every row at once. */
    private companion object { const val TALL = "w1000dp-h2000dp" }

    /**
     * An empty rule launches no activity of its own, because PaymentsApp starts MainActivity.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = PaymentsApp(compose)
    /**
     * Getters, so each read goes to the app's current server and scenario after launch.
     */
    private val server get() = app.server
    private val scenario get() = app.scenario

    /** Every action on the app's bus, seen before anything consumes it. */
    private val sent = CopyOnWriteArrayList<Action>()

    @Before
    fun launch() {
        app.launch()
        // The activity's themeManager is the ActionDispatcher that watch hooks.
        scenario.onActivity { watch(it.themeManager) }
        waitFor("Phone X")
    }

    @After
    fun close() = app.close()

    private fun watch(bus: ActionDispatcher) {
        // interceptors is private, so it is opened by reflection. Inserting at index 0 runs this
        // interceptor before any other, and returning the action unchanged passes it on.
        val field = ActionDispatcher::class.java.getDeclaredField("interceptors").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (field.get(bus) as MutableList<ActionDispatcherInterceptor>).add(0, object : ActionDispatcherInterceptor {
            override val actionDispatcherInterceptorId = "HomeHubSearchAppTest"
            // Interceptors may run off the test thread, which is why sent is a
            // CopyOnWriteArrayList.
            override fun onAction(action: Action): Action? = action.also { sent += it }
        })
    }

    /**
     * Polls for up to 15 s until at least one node with exactly this text exists.
     */
    private fun waitFor(text: String) = compose.waitUntil(15_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun navigations() = sent.filterIsInstance<NavigateAction>().map { it.destination }

    private fun links() = sent.filterIsInstance<LinkAction.DeepLinkAction>().map { it.link }

    /** Home's list, scrolled until [text] is composed. */
    private val homeList get() = compose.onNode(hasScrollToNodeAction() and hasAnyDescendant(hasContentDescription("Tickets")) and hasAnyDescendant(hasText("Railway")))

    private fun homeScrolledTo(text: String): SemanticsNodeInteraction {
        homeList.performScrollToNode(hasText(text))
        // performScrollToNode brings the text into composition first. Index 0 is used because the
        // same text can appear in more than one node.
        return compose.onAllNodesWithText(text)[0]
    }

    /**
     * Every node with the Tab role, in tree order. The tests use index 0 for Home and index 2 for
     * the hub.
     */
    private val tabs get() = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab))

    // Home

    @Test
    fun allInSectionOpensTheSectionsProducts() {
        homeScrolledTo("TECH")
        compose.onAllNodesWithText("Dashboard all")[0].performClick()
        compose.waitForIdle()
        // Destinations are route strings with query parameters. The trailing comma after "tech"
        // stops a longer section id from matching.
        assertTrue(navigations().toString(), navigations().any { it.startsWith("ProductsScreen?displayName=Tech,") && "sectionId=tech," in it })
    }

    @Test
    @Config(qualifiers = TALL)
    fun moreProductsOpensTheSelectedFilter() {
        // The products row's last card is the "more" card (an arrow, no text).
        val rows = compose.onAllNodes(hasScrollToIndexAction() and hasAnyDescendant(hasText("Phone X")))
        // Takes the last row that shows "Phone X" and, among its clickable children, the last one,
        // which is the "more" card.
        rows[rows.fetchSemanticsNodes().size - 1].onChildren().filter(hasClickAction()).onLast().performClick()
        compose.waitForIdle()
        assertTrue(navigations().toString(), navigations().any { it.startsWith("ProductsScreen?displayName=Electronics,") && "categoryId=electronics," in it })
    }

    @Test
    fun filteringASectionShowsTheFiltersProducts() {
        // The new product sits in the "food" category of the "tech" section, so choosing Food must
        // show Tea and hide Phone X.
        server.products.add(Products.Product("9", "Tea", 3.0, "food", "tech"))
        homeScrolledTo("Food").performClick()
        waitFor("Tea")
        compose.onNodeWithText("Phone X").assertDoesNotExist()
    }

    @Test
    fun tilesOpenGroupsPublicServicesAndRailway() {
        compose.onNodeWithText("Public services").performClick()
        // its link opens the public-service categories over Home; back to Home for the next tile
        waitFor("Transport")
        // Railway disappearing shows that the categories screen now covers Home. Going back then
        // brings the tiles back.
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Railway").fetchSemanticsNodes().isEmpty() }
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitFor("Railway")
        compose.onNodeWithText("Railway").performClick()
        compose.waitForIdle()
        // Groups last: it opens the groups and templates list, whose load, signed out, leads to the sign-in.
        if (compose.onAllNodesWithText("Groups").fetchSemanticsNodes().isEmpty()) {
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            waitFor("Groups")
        }
        compose.onNodeWithText("Groups").performClick()
        compose.waitForIdle()
        assertTrue(navigations().toString(), "MelsaRixScreen" in navigations())
        // Public services and Railway are sent as deep links in tap order, while Groups is sent as
        // a plain navigation.
        assertEquals(listOf("${HomeRoutes.LINK}?type=publicservices", "${HomeRoutes.LINK}?type=railway_search"), links())
    }

    @Test
    fun aBannerFollowsItsLink() {
        compose.onNodeWithContentDescription("Tickets").performClick()
        compose.waitForIdle()
        assertEquals(listOf("${HomeRoutes.LINK}?type=railway_search"), links())
    }

    @Test
    fun aBlankBannerOpensItsUrlOutsideTheApp() {
        // Swiping the first banner away brings the "Help" banner into view.
        compose.onNodeWithContentDescription("Tickets").performTouchInput { swipeLeft() }
        compose.onNodeWithContentDescription("Help").performClick()
        compose.waitForIdle()
        // Robolectric records the started intent instead of opening it. The test expects a VIEW
        // intent for the server's help page.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("${server.baseUrl}help.html", started.dataString)
    }

    @Test
    fun tappingHomeAgainScrollsToTheTop() {
        homeList.performScrollToIndex(2)
        // After scrolling to index 2, the Railway tile is no longer composed, which is how the
        // later check proves that the list returned to the top.
        compose.onNodeWithText("Railway").assertDoesNotExist()
        tabs[0].performClick()
        compose.waitForIdle()
        assertTrue(ScrollToTopAction.ScrollToTopDefault in sent)
        compose.onNodeWithText("Railway").assertExists()
    }

    // Hub

    private fun openHub() {
        tabs[2].performClick()
        // The "MY ACTIVITIES" header appears once the hub has loaded.
        waitFor("MY ACTIVITIES")
    }

    private fun tapOnHub(text: String) {
        openHub()
        // Confirms that the sub-section content is present before tapping.
        compose.onNodeWithText("Railway and more").assertExists()
        compose.onNodeWithText(text).performClick()
        compose.waitForIdle()
    }

    @Test
    @Config(qualifiers = TALL)
    fun hubOpensTheProfile() {
        tapOnHub("Hub info header section body")
        assertTrue(navigations().toString(), "SettingsScreen" in navigations())
    }

    @Test
    @Config(qualifiers = TALL)
    fun hubOpensMyActivities() {
        tapOnHub("My order history")
        assertTrue(navigations().toString(), "PurchaseAndPaymentScreen?showBottomBar=false" in navigations())
    }

    @Test
    @Config(qualifiers = TALL)
    fun hubOpensASubSection() {
        tapOnHub("Railway")
        assertEquals(listOf("${HomeRoutes.LINK}?type=railway_search"), links())
    }

    @Test
    @Config(qualifiers = TALL)
    fun hubSectionsReorderByDragAndDrop() {
        openHub()
        // Vertical centres of the dragged and target headers, in root coordinates.
        val from = compose.onNodeWithText("PROFILE").fetchSemanticsNode().boundsInRoot.center.y
        val to = compose.onNodeWithText("SERVICES").fetchSemanticsNode().boundsInRoot.center.y
        compose.onNodeWithText("PROFILE").performTouchInput {
            down(center)
            // Holding for 1 s before moving turns the touch into a long press, which starts the
            // drag.
            advanceEventTime(1_000)
            // Twenty steps each cover a twentieth of the gap plus 2 px, so the drag overshoots the
            // target. For example, from 100 to 500 each step is 22 px, ending 40 px past SERVICES.
            repeat(20) { moveBy(Offset(0f, (to - from) / 20 + 2f)) }
            up()
        }
        // The signed-out order is stored on the server under "guest". Waiting for it ensures the
        // save has finished before the assertion.
        compose.waitUntil(10_000) { server.home.hubOrder["guest"] != null }
        assertEquals(listOf("activity", "services", "profile"), server.home.hubOrder["guest"])
    }

    @Test
    @Config(qualifiers = TALL)
    fun hubRefreshesOnPull() {
        openHub()
        // Added after the hub has loaded, so it can only appear through the pull to refresh.
        server.home.hubSections += HomeRoutes.HubSection("new", "Fresh", "Just added", emptyList())
        compose.onNode(hasScrollToNodeAction() and hasAnyDescendant(hasText("MY ACTIVITIES"))).performTouchInput { swipeDown() }
        // The indicator spins while the refresh runs.
        val spinning = SemanticsMatcher.expectValue(SemanticsProperties.ProgressBarRangeInfo, ProgressBarRangeInfo.Indeterminate)
        // The pull indicator reports indeterminate progress while the refresh runs. FRESH is then
        // the new section's header in capitals.
        compose.waitUntil(10_000) { compose.onAllNodes(spinning).fetchSemanticsNodes().isNotEmpty() }
        waitFor("FRESH")
    }

    // Search

    private fun openSearch() {
        compose.onNode(hasSetTextAction()).performClick()
        // Clicking the only text field opens search, and the wait holds until that field has
        // focus.
        compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction() and isFocused()).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun searchFindsAcrossFeatures() {
        (1..25).forEach { server.products.add(Products.Product("s$it", "Gadget case $it", 5.0, "electronics", "tech")) }
        openSearch()
        compose.onNode(hasSetTextAction() and isFocused()).performTextInput("gadget")
        // The result count shown is 25, covering only the added gadget cases.
        waitFor("Search results: 25")
        compose.onAllNodesWithText("Gadget case", substring = true).fetchSemanticsNodes().isNotEmpty().let(::assertTrue)

        // Scrolling to the end of the first page of 20 asks for the next one.
        val results = compose.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("Gadget case", substring = true)))
        // Index 20 lies past the first page of 20 results. Retrying the scroll to "Gadget case 25"
        // in runCatching keeps polling until the next page arrives.
        results.performScrollToIndex(20)
        compose.waitUntil(10_000) { runCatching { results.performScrollToNode(hasText("Gadget case 25")) }.isSuccess }
    }

    @Test
    fun leavingSearchResetsTheQuery() {
        openSearch()
        compose.onNode(hasSetTextAction() and isFocused()).performTextInput("phone")
        waitFor("Search results: 2")
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        // Back returns to Home, which "Phone X" confirms.
        waitFor("Phone X")
        openSearch()
        // Reopened search must show an empty field with no old result count, so leaving search
        // cleared the query.
        compose.onNode(hasSetTextAction() and isFocused()).assert(SemanticsMatcher.expectValue(SemanticsProperties.EditableText, androidx.compose.ui.text.AnnotatedString("")))
        compose.onNodeWithText("Search results: 2").assertDoesNotExist()
    }
}
