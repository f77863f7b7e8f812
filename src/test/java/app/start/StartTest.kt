/*
 * Drives the app from its launcher activity under Robolectric. A fresh PaymentsApp wrapper
 * launches MainActivity before each test and closes it after. Screens are reached by tapping the
 * bottom bar, by dispatching a NavigateAction on the activity's themeManager, or through the
 * wrapper's navigate. Checks read the compose semantics tree by text or by role, the last route
 * the wrapper recorded, or the intent Robolectric saw started. Dialog texts are looked up from
 * string resources rather than written out, so the assertions match whatever the resources hold.
 */
package app.start

import android.provider.Settings
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.navigation.args.InfoDialogScreenArgsHelper
import app.navigation.encodeUrlArgument
import app.ui.action2.NavigateAction
import ge.tnet.superapp.MainActivity
import ge.tnet.superapp.R
import ge.tnet.superapp.SuperApplication
import ge.tnet.superapp.core.navigation.models.dialog.InfoDialogType
import org.junit.After
import payments.PaymentsApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows

/** The start chain: MainActivity comes up on Home with the bottom bar, and the app's own actions drive it. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * An empty compose rule creates no host of its own; it finds nodes only once the wrapper's
     * launch has started the activity.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * JUnit builds a new StartTest for each test method, so every test gets its own wrapper,
     * scenario and route list.
     */
    private val app = PaymentsApp(compose)
    /**
     * These are getters, so they read the wrapper's scenario and routes as they stand after
     * launch, not when the field is initialised.
     */
    private val scenario get() = app.scenario
    private val routes get() = app.routes

    @Before
    fun launch() {
        // Destination changes pass through the app's bus; the test reads them there.
        app.launch()
    }

    /**
     * Closes the scenario the wrapper launched, so the next test starts from a fresh activity.
     */
    @After
    fun close() = app.close()

    @Test
    fun theManifestApplicationStartsMainActivityWithItsComposeContent() {
        // Checks that Robolectric instantiated the manifest's application class rather than a
        // plain Application.
        assertTrue(ApplicationProvider.getApplicationContext<android.content.Context>() is SuperApplication)
        // The first child of the content frame is a ComposeView, so the activity's whole UI is set
        // through Compose.
        scenario.onActivity { assertTrue(it.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) is ComposeView) }
    }

    /**
     * Bottom bar items carry the Tab role, so this matcher picks them out whatever their labels
     * say.
     */
    private val tabs = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)

    @Test
    fun homeShowsTheBottomBarAndATabTapNavigates() {
        // Five tabs are shown, and the first is selected because the app starts on Home.
        compose.onAllNodes(tabs).assertCountEquals(5)
        compose.onAllNodes(tabs)[0].assertIsSelected()

        // Waiting for idle after the click lets navigation and recomposition finish before the
        // selection is read again.
        compose.onAllNodes(tabs)[1].performClick()
        compose.waitForIdle()

        compose.onAllNodes(tabs)[1].assertIsSelected()
        // The tab at index 1 leads to the "Products" destination, which becomes the last recorded
        // route.
        assertEquals("Products", routes.last())
    }

    private fun navigate(route: String) = app.navigate(route)

    private fun text(id: Int) = app.text(id)

    @Test
    fun noInternetDialogOpensThroughTheNavigateAction() {
        // The action is dispatched directly on themeManager instead of through the wrapper, so the
        // test covers NavigateAction itself.
        scenario.onActivity { it.themeManager.dispatch(NavigateAction("InternetConnectionDialogScreen")) }
        compose.waitForIdle()

        val title = ApplicationProvider.getApplicationContext<android.content.Context>()
            .getString(R.string.internet_connection_error_title)
        compose.onNodeWithText(title).assertIsDisplayed()
    }

    @Test
    fun settingsNoticeDialogOpensThroughTheNavigateActionAndItsButtonOpensTheAppsSystemSettings() {
        navigate("SettingsNoticeDialogScreen")

        compose.onNodeWithText(text(R.string.settings_notice_title)).assertIsDisplayed()
        // The settings notice reuses the internet-error dialog's button text.
        compose.onNodeWithText(text(R.string.internet_connection_error_button_text)).performClick()
        compose.waitForIdle()

        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // nextStartedActivity takes the most recent intent the shadow application recorded. The
        // button must have started the system page for this app's package.
        val started = Shadows.shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.action)
        assertEquals("package:" + app.packageName, started.dataString)
    }

    @Test
    fun infoDialogShowsTheTextsItsRouteCarriesAndItsButtonClosesIt() {
        // The title contains a comma, the same character that separates route arguments (see the
        // GlobalExceptionScreen route below). The test therefore also checks that the text
        // survives the route's encoding.
        navigate(InfoDialogScreenArgsHelper.infoDialogScreenRoute(InfoDialogType.ERROR, "Card, declined", "Try another card"))

        compose.onNodeWithText("Card, declined").assertIsDisplayed()
        compose.onNodeWithText("Try another card").assertIsDisplayed()
        compose.onNodeWithText(text(R.string.button_understood)).performClick()
        compose.waitForIdle()

        compose.onNodeWithText("Card, declined").assertDoesNotExist()
        // Closing the dialog leaves the app on Home, the start destination.
        assertEquals("Home", routes.last())
    }

    @Test
    fun timeoutDialogsRefreshGoesBackToTheRouteItCarries() {
        // Products is opened first, so the dialog sits above it. The dialog's own route argument
        // is URL-encoded by encodeUrlArgument.
        navigate("Products")
        navigate("TimeoutDialogScreen?route=" + "Products".encodeUrlArgument())

        compose.onNodeWithText(text(R.string.timeout_dialog_title)).assertIsDisplayed()
        compose.onNodeWithText(text(R.string.button_refresh)).performClick()
        compose.waitForIdle()

        compose.onNodeWithText(text(R.string.timeout_dialog_title)).assertDoesNotExist()
        assertEquals("Products", routes.last())
    }

    @Test
    fun globalExceptionScreenOfTheOnboardingGraphShowsItsRouteTexts() {
        // imageRes=0 passes no image resource. The title and description are encoded because
        // arguments are joined with commas.
        navigate("GlobalExceptionScreen?imageRes=0,title=${"Payment failed".encodeUrlArgument()},description=${"Service is down".encodeUrlArgument()}")

        compose.onNodeWithText("Payment failed").assertIsDisplayed()
        compose.onNodeWithText("Service is down").assertIsDisplayed()
    }
}
