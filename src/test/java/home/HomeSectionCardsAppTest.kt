/*
 * Drives the app's home screen against its stub server with two extra sections inserted, then
 * checks what a tap on each card dispatches. Setup adds both sections before launch, then hooks a
 * recording interceptor into the running activity's dispatcher. Each test waits for its card to
 * render, taps it, and inspects the recorded actions, a list shared between the dispatch path and
 * the test thread.
 */
package home

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.navigation.actions2.LinkAction
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor
import app.ui.action2.NavigateAction
import backend.HomeRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import payments.PaymentsApp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/** Home's menu and child-section grid cards (app/dashboard2): a menu entry follows its link, a grid tile opens its products. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1000dp-h2000dp")
class HomeSectionCardsAppTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = PaymentsApp(compose)
    private val server get() = app.server
    private val scenario get() = app.scenario
    /**
     * Copy-on-write, so the test can read the recorded actions while the dispatch path appends to
     * them without a concurrent-modification failure.
     */
    private val sent = CopyOnWriteArrayList<Action>()

    @Before
    fun launch() {
        // Inserted at index 1 of the server's section list, ahead of the grid at index 2, so the
        // first home load already carries both sections.
        server.home.sections.add(
            1,
            HomeRoutes.Section(
                "more", "menu", "menu-item", "More services",
                menu = listOf(HomeRoutes.MenuItem("office", "Ticket office", HomeRoutes.Link("deep", "${HomeRoutes.LINK}?type=railway_search"))),
            ),
        )
        // A grid of child sections: its tiles are the section's items.
        server.home.sections.add(
            2,
            HomeRoutes.Section("kids", "with-child-sections", "section-item", "Kids", banners = listOf(HomeRoutes.Banner("toys", "Toys", null))),
        )
        app.launch()
        scenario.onActivity { activity ->
            val bus: ActionDispatcher = activity.themeManager
            // The dispatcher's interceptor list is private, so it is read by reflection. The
            // recorder goes in at index 0, the head of the list, and hands each action back
            // unchanged after recording it.
            val field = ActionDispatcher::class.java.getDeclaredField("interceptors").apply { isAccessible = true }
            @Suppress("UNCHECKED_CAST")
            (field.get(bus) as MutableList<ActionDispatcherInterceptor>).add(0, object : ActionDispatcherInterceptor {
                override val actionDispatcherInterceptorId = "HomeSectionCardsAppTest"
                override fun onAction(action: Action): Action? = action.also { sent += it }
            })
        }
    }

    @After
    fun close() = app.close()

    @Test
    fun aMenuSectionsEntryFollowsItsLink() {
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Ticket office").fetchSemanticsNodes().isNotEmpty() }
        // The section title "More services" is expected in upper case as the menu header.
        compose.onNodeWithText("MORE SERVICES").assertExists()
        compose.onNodeWithText("Ticket office").performClick()
        compose.waitForIdle()
        // Exactly one deep link must have been dispatched, and it must carry the menu item's link.
        assertEquals(listOf("${HomeRoutes.LINK}?type=railway_search"), sent.filterIsInstance<LinkAction.DeepLinkAction>().map { it.link })
    }

    @Test
    fun aGridTileOpensItsProducts() {
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Toys").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Toys").performClick()
        compose.waitForIdle()
        val routes = sent.filterIsInstance<NavigateAction>().map { it.destination }
        // The banner's title becomes displayName and its id becomes sectionId. The recorded route
        // list serves as the failure message.
        assertTrue(routes.toString(), routes.any { it.startsWith("ProductsScreen?displayName=Toys,") && "sectionId=toys," in it })
    }
}
