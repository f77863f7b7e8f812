/*
 * Runs the consent popup on a launched MainActivity. A ConsentManager built in the @Before method,
 * over the app's ConsentApi service and the activity's themeManager, opens the popup. Compose
 * clicks, or consent events dispatched directly, answer it, and submitConsentResult posts the
 * answer to the stub server. Answers are read as the ConsentRespondAction items that the
 * PaymentsApp interceptor recorded, not from the UI. A test can therefore check exactly what was
 * dispatched and then submit that action itself. All of the manager's dispatchers are Unconfined,
 * so its coroutines start on the calling thread. runBlocking and waitForIdle settle each step
 * before the assertions run.
 */
package perms

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import android.content.Intent
import androidx.browser.customtabs.CustomTabsIntent
import app.consent.action.ConsentRespondAction
import app.consent.api.ConsentApi
import app.consent.api.ConsentEvent
import consent.manager.ConsentManager
import consent.ui.JsBridge
import dispatchers.AddressDispatchers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import payments.PaymentsApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The consent popup from the app's start: the server's document opens it, a link tapped in it opens in a custom tab, and its answers go back to the server. */
@RunWith(RobolectricTestRunner::class)
class ConsentPopupTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val started = PaymentsApp(compose)
    private val server get() = started.server
    private val scenario get() = started.scenario
    private lateinit var consentManager: ConsentManager
    private val routes get() = started.routes
    /**
     * This is computed on each read, so it holds every answer recorded up to that moment.
     */
    private val answers get() = started.actions.filterIsInstance<ConsentRespondAction>()

    private val app get() = started.component

    @Before
    fun launch() {
        started.launch()
        scenario.onActivity {
            // The manager is built inside onActivity because it needs the live activity's
            // themeManager. The three Unconfined dispatchers keep its coroutines starting on the
            // caller's thread.
            consentManager = ConsentManager(app.api(ConsentApi::class.java).service, it.themeManager,
                AddressDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
        }
        compose.waitForIdle()
    }

    @After
    fun close() = started.close()

    private fun openPopup() {
        // UserCheckOut is the event that brings up the "Marketing consent" document here.
        // UserSignIn brings up "Terms of use" in another test.
        runBlocking { consentManager.openConsentPopupIfNecessary(ConsentEvent.UserCheckOut, false) }
        compose.waitForIdle()
        compose.onNodeWithText("Marketing consent").assertIsDisplayed()
        // The route check shows that the popup came through navigation, not just that its text
        // appears somewhere on screen.
        assertTrue(routes.last().startsWith("ConsentPopupScreen"))
    }

    @Test
    fun declineClosesThePopupAndTheServerRecordsTheDismissal() {
        openPopup()

        compose.onNodeWithText("Decline").performClick()
        compose.waitForIdle()

        compose.onNodeWithText("Marketing consent").assertDoesNotExist()
        // Exactly one answer is dispatched, and it carries no data. The server later stores status
        // 0 for it.
        assertEquals(listOf(ConsentRespondAction(0, 2, null)), answers)
        // The recorded action is submitted by hand, and that is what puts the answer on the server
        // checked next.
        runBlocking { consentManager.submitConsentResult(answers.single()) }
        assertEquals(0, server.perms.consentAnswers.single().status)
        // An answered version is not offered again.
        runBlocking { consentManager.openConsentPopupIfNecessary(ConsentEvent.UserCheckOut, false) }
        compose.waitForIdle()
        compose.onNodeWithText("Marketing consent").assertDoesNotExist()
    }

    @Test
    fun aDocumentWithoutAModifyLinkOffersNoModifyButton() {
        runBlocking { consentManager.openConsentPopupIfNecessary(ConsentEvent.UserSignIn, false) }
        compose.waitForIdle()
        compose.onNodeWithText("Terms of use").assertIsDisplayed()

        // The document opened for UserSignIn shows no Modify button at all, not a disabled one.
        compose.onNodeWithText("Modify").assertDoesNotExist()
    }

    @Test
    fun aLinkTappedInThePageOpensInACustomTab() {
        openPopup()
        // webView() returns null when no WebView is on screen, and the !! below then fails the
        // test.
        val page = started.webView()
        // The page's "tos" bridge is what a tapped link calls.
        (shadowOf(page!!).getJavascriptInterface("tos") as JsBridge)
            .dispatch("{\"eventData\":\"link\",\"url\":\"https://example.com/terms\"}")
        compose.waitForIdle()
        var opened: Intent? = null
        // nextStartedActivity takes the intent the activity started, so it is read once and kept
        // in opened.
        scenario.onActivity { opened = shadowOf(it).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        assertEquals("https://example.com/terms", opened!!.dataString)
        // CustomTabsIntent puts EXTRA_SESSION on its intent, which tells a custom tab apart from a
        // plain ACTION_VIEW launch.
        assertTrue(opened!!.hasExtra(CustomTabsIntent.EXTRA_SESSION))
        // The popup stays open.
        compose.onNodeWithText("Marketing consent").assertIsDisplayed()
    }

    @Test
    fun modifyThenAcceptSendsTheModifiedDataOnce() {
        openPopup()
        compose.onNodeWithText("Modify").performClick()
        scenario.onActivity {
            // The order follows the page and its buttons: the modified data comes first so that
            // Accept answers with it, then the dismissal.
            it.themeManager.dispatch(consent.event.ConsentEvent.HandleEvent("{\"marketing\":false}"))
            it.themeManager.dispatch(consent.event.ConsentEvent.AcceptClicked)
            it.themeManager.dispatch(consent.event.ConsentEvent.DismissConsent)
        }
        compose.waitForIdle()

        compose.onNodeWithText("Marketing consent").assertDoesNotExist()
        // Only one answer is recorded even though both Accept and Dismiss were dispatched, and it
        // carries the data from HandleEvent.
        assertEquals(listOf(ConsentRespondAction(1, 2, "{\"marketing\":false}")), answers)
        val response = runBlocking { consentManager.submitConsentResult(answers.single()) }
        assertTrue(response.isSuccessful)
        assertEquals("{\"marketing\":false}", server.perms.consentAnswers.single().data)
    }
}
