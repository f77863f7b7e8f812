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

/** The screen container's main bottom bar: five tabs, Home first, and a tab tap goes on the app's bus as a NavigateAction. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ScreenContainerBottomBarTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val tabs = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)

    @Test
    fun fiveTabsAndATabTapNavigatesToItsRoute() {
        val bus = ActionDispatcher()
        val navigations = mutableListOf<String>()
        bus.addInterceptor(object : ActionDispatcherInterceptor {
            override val actionDispatcherInterceptorId = "test"
            override fun onAction(action: Action): Action? {
                if (action is NavigateAction) navigations += action.destination
                return null
            }
        })
        val selected = mutableStateOf(NavItem.Home)
        // The plain host activity is no part of the app's manifest; the test registers it.
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        ActivityScenario.launch(ComponentActivity::class.java).onActivity { it.setContent {
            ProvideSuperTheme(isDark = false) {
                ProvideActionDispatcher(bus) {
                    Column {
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

        compose.onAllNodes(tabs).assertCountEquals(5)
        compose.onAllNodes(tabs)[0].assertIsSelected()

        compose.onAllNodes(tabs)[3].performClick()

        compose.onAllNodes(tabs)[3].assertIsSelected()
        compose.onAllNodes(tabs)[0].assertIsNotSelected()
        assertEquals(listOf("Cart"), navigations)
        // Tapping the tab already selected navigates nowhere.
        compose.onAllNodes(tabs)[3].performClick()
        assertEquals(listOf("Cart"), navigations)
    }
}
