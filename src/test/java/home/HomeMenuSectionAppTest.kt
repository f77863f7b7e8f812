package home

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.navigation.actions2.LinkAction
import app.start.Device
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor
import backend.HomeRoutes
import backend.StubServer
import ge.tnet.superapp.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/** Home's menu section (`menu`, the dashboard2 section card): its entries come from the section's menu, and a tap follows the entry's link. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1000dp-h2000dp")
class HomeMenuSectionAppTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: StubServer
    private lateinit var scenario: ActivityScenario<MainActivity>
    private val sent = CopyOnWriteArrayList<Action>()

    @Before
    fun launch() {
        server = StubServer().start()
        server.home.sections.add(
            1,
            HomeRoutes.Section(
                "more", "menu", "menu-item", "More services",
                menu = listOf(HomeRoutes.MenuItem("office", "Ticket office", HomeRoutes.Link("deep", "${HomeRoutes.LINK}?type=railway_search"))),
            ),
        )
        Device.prepare()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        scenario.onActivity { activity ->
            val bus: ActionDispatcher = activity.themeManager
            val field = ActionDispatcher::class.java.getDeclaredField("interceptors").apply { isAccessible = true }
            @Suppress("UNCHECKED_CAST")
            (field.get(bus) as MutableList<ActionDispatcherInterceptor>).add(0, object : ActionDispatcherInterceptor {
                override val actionDispatcherInterceptorId = "HomeMenuSectionAppTest"
                override fun onAction(action: Action): Action? = action.also { sent += it }
            })
        }
    }

    @After
    fun close() {
        scenario.close()
        server.stop()
    }

    @Test
    fun aMenuSectionsEntryFollowsItsLink() {
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Ticket office").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("MORE SERVICES").assertExists()
        compose.onNodeWithText("Ticket office").performClick()
        compose.waitForIdle()
        assertEquals(listOf("${HomeRoutes.LINK}?type=railway_search"), sent.filterIsInstance<LinkAction.DeepLinkAction>().map { it.link })
    }
}
