/*
 * Renders the bottom bars alone in a plain ComponentActivity instead of the app's start chain,
 * with the app's theme and an ActionDispatcher provided to the composition. Each test adds an
 * interceptor to a fresh dispatcher that records every NavigateAction, then taps through the
 * compose rule and compares what was recorded. The first test checks the tab count, the selection
 * held in a mutableStateOf and a repeated tap; the second renders the petrol inner bar and checks
 * both destination and popUpToRoute.
 */
package app.navigation4

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import android.content.ComponentName
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.performClick
import app.bottombar.NavItem
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import bottombar.PetrolBottomBar
import ge.tnet.superapp.R
import app.theme.sizes.ProvideSuperTheme
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor
import app.ui.action2.NavigateAction
import ge.tnet.superapp.components.ScreenContainerState
import locals.ProvideActionDispatcher
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The screen container's bars: the main bar's five tabs (Home first), and the inner bar a screen's
 * bottomBarType chooses; a tap goes on the app's bus as a NavigateAction.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ScreenContainerBottomBarTest {

    /**
     * An empty rule, because ActivityScenario launches the host activity and the rule only finds
     * its content.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Matches only nodes whose semantics Role is Tab, so other clickable nodes in the bar are not
     * counted.
     */
    private val tabs = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)

    @Test
    fun fiveTabsAndATabTapNavigatesToItsRoute() {
        val bus = ActionDispatcher()
        val navigations = mutableListOf<String>()
        // Records the destination of each NavigateAction; the interceptor returns null for every
        // action it sees.
        bus.addInterceptor(object : ActionDispatcherInterceptor {
            override val actionDispatcherInterceptorId = "test"
            override fun onAction(action: Action): Action? {
                if (action is NavigateAction) navigations += action.destination
                return null
            }
        })
        // Selection starts at Home and is passed into BottomBarContent; the selected checks below
        // read it back through semantics.
        val selected = mutableStateOf(NavItem.Home)
        // The plain host activity is no part of the app's manifest; the test registers it.
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // addActivityIfNotPresent leaves an existing entry alone, so both tests can register the
        // same host activity.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        // setContent runs inside onActivity, that is on the main thread with the activity already
        // created.
        ActivityScenario.launch(ComponentActivity::class.java).onActivity { it.setContent {
            ProvideSuperTheme(isDark = false) {
                ProvideActionDispatcher(bus) {
                    Column {
                        // The same bus is both provided to the composition and passed as
                        // actionHandler; source, last entry and state are left null or default.
                        BottomBarContent(
                            showBottomBar = true,
                            bottomBarSource = null,
                            resource = ScreenContainerState(),
                            lastNonBottomSheetEntry = null,
                            selectedNavItem = selected,
                            actionHandler = bus,
                        )
                    }
                }
            }
        } }

        // Index 0 is Home, selected from the start through the state above.
        compose.onAllNodes(tabs).assertCountEquals(5)
        compose.onAllNodes(tabs)[0].assertIsSelected()

        // The fourth tab's destination is "Cart", which the interceptor records on this tap.
        compose.onAllNodes(tabs)[3].performClick()

        // Selection moves with the tap: index 3 becomes selected and Home loses it.
        compose.onAllNodes(tabs)[3].assertIsSelected()
        compose.onAllNodes(tabs)[0].assertIsNotSelected()
        assertEquals(listOf("Cart"), navigations)
        // Tapping the tab already selected navigates to it again, which the navigation reports
        // as a reselect (Home scrolls to its top on one).
        compose.onAllNodes(tabs)[3].performClick()
        compose.onAllNodes(tabs)[3].assertIsSelected()
        // The second tap is recorded as a second NavigateAction to the same destination, not
        // dropped.
        assertEquals(listOf("Cart", "Cart"), navigations)
    }

    @Test
    fun thePetrolBarNavigatesFromItsFirstItemToTheTappedOne() {
        val bus = ActionDispatcher()
        val navigations = mutableListOf<NavigateAction>()
        bus.addInterceptor(object : ActionDispatcherInterceptor {
            override val actionDispatcherInterceptorId = "test"
            override fun onAction(action: Action): Action? {
                if (action is NavigateAction) navigations += action
                return null
            }
        })
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Registers the host activity so ActivityScenario can launch it, as in the first test.
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        ActivityScenario.launch(ComponentActivity::class.java).onActivity { it.setContent {
            ProvideSuperTheme(isDark = false) {
                ProvideActionDispatcher(bus) {
                    // The bar from app.bottombar2, named in full because this package has its own
                    // BottomBarContent; no back-stack entry is given.
                    app.bottombar2.BottomBarContent(backStackEntry = null, innerBottomBar = PetrolBottomBar)
                }
            }
        } }

        compose.onNodeWithText(context.getString(R.string.bottom_bar_comparison)).assertIsDisplayed()
        compose.onNodeWithText(context.getString(R.string.bottom_bar_history)).assertIsDisplayed()
        // Tapping the calculator item should send exactly one NavigateAction.
        compose.onNodeWithText(context.getString(R.string.bottom_bar_calculator)).performClick()

        val items = PetrolBottomBar.items
        // The calculator is the bar's second item, so its route is items[1].route.
        assertEquals(listOf(items[1].route), navigations.map { it.destination })
        // The navigation pops up to the bar's first item route, so moving between petrol items
        // does not stack them.
        assertEquals(items[0].route, navigations[0].popUpToRoute)
    }
}
