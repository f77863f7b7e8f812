/*
 * Launches MainActivity from a deep link that carries the promotion page's URL, then calls the
 * page's JavaScript bridges directly and checks the resulting routes, launched intents and cached
 * files. A PaymentsApp built around the Compose rule holds the stub server, the activity scenario
 * and the route log. Each test begins in the resumed state that the @Before method sets up and
 * ends with close. Most presses go through press, which builds the JSON a bridge's dispatch
 * receives and lets Compose settle before any assertion. Two tests skip the bridges and dispatch
 * navigation actions on the activity's themeManager.
 */
package perms

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import app.receipt.ui.JavascriptBridge
import ge.tnet.superapp.MainActivity
import ge.tnet.superapp.R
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
import java.io.File
import java.net.URLEncoder

/**
 * A promotion page from the app's start (its "webview" link), and what its buttons do through the
 * page bridges the web view gives the page: share, message us, the contest terms PDF, the link.
 */
@RunWith(RobolectricTestRunner::class)
class PromotionTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val started = PaymentsApp(compose)
    /**
     * These getters read started on every access, so they return what launch set up rather than a
     * value captured at construction.
     */
    private val server get() = started.server
    private val scenario get() = started.scenario
    private val routes get() = started.routes
    private val context get() = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The path is appended to baseUrl with no slash of its own.
     */
    private val page get() = "${server.baseUrl}promo/summer"

    @Before
    fun openThePromotionByItsLink() {
        // The page URL is form-encoded so that its own ':' and '/' characters, and any '?' or '&',
        // stay inside the url parameter instead of splitting the link's query.
        val link = "superapp://open?type=webview&url=" + URLEncoder.encode(page, "UTF-8")
        started.launch(Intent(Intent.ACTION_VIEW, Uri.parse(link), context, MainActivity::class.java))
        // Stepping back to STARTED and then to RESUMED takes the activity out of the foreground
        // and back once before any test looks at the screen.
        scenario.moveToState(Lifecycle.State.STARTED)
        scenario.moveToState(Lifecycle.State.RESUMED)
        compose.waitForIdle()
    }

    @After
    fun close() = started.close()

    /**
     * checkNotNull throws IllegalStateException with this message, so a missing web view fails
     * with a clear reason.
     */
    private fun webView(): WebView = checkNotNull(started.webView()) { "no web view on screen" }

    private fun press(bridge: String, deepLinkUrl: String) {
        // For example, press("share", page) sends {"eventData":"share","deepLinkUrl":"<page>"}.
        val json = "{\"eventData\":\"$bridge\",\"deepLinkUrl\":\"$deepLinkUrl\"}"
        // The interface is looked up by the name it was registered under and cast to
        // JavascriptBridge. The call runs inside onActivity, on the main thread.
        scenario.onActivity { (shadowOf(webView()).getJavascriptInterface(bridge) as JavascriptBridge).dispatch(json) }
        compose.waitForIdle()
    }

    @Test
    fun theLinkOpensThePromotionPageOfTheServerInTheAppTheme() {
        // startsWith is used because the route also carries its arguments after the screen name.
        assertTrue(routes.last().startsWith("PromotionalWebViewScreen"))
        // The loaded URL is the page with the app's theme appended as a query parameter, light
        // here.
        assertEquals("$page?theme=light", shadowOf(webView()).lastLoadedUrl)
    }

    @Test
    fun shareAndMessageUsOpenTheirLinksOutsideTheApp() {
        press("share", page)
        // nextStartedActivity takes the next recorded intent off the queue, so the check on the
        // messenger press sees the second intent rather than this one again.
        assertEquals(page, shadowOf(context as Application).nextStartedActivity.dataString)

        press("messenger", "https://m.me/superapp")
        assertEquals("https://m.me/superapp", shadowOf(context as Application).nextStartedActivity.dataString)
    }

    @Test
    fun theContestTermsOpenAsThePdfTheServerServes() {
        press("tos", "${server.baseUrl}files/terms/summer.pdf")

        assertTrue(routes.last().startsWith("ContestTOSScreen"))
        compose.onNodeWithText(context.getString(R.string.contest_tos)).assertIsDisplayed()
        // listFiles returns null while the pdf directory does not exist yet. orEmpty treats that
        // case as "not yet", and polling continues for up to 5 s.
        compose.waitUntil(5_000) { File(context.cacheDir, "pdf").listFiles().orEmpty().any { it.extension == "pdf" } }
        // single also fails if more than one PDF was cached.
        val pdf = File(context.cacheDir, "pdf").listFiles()!!.single { it.extension == "pdf" }
        // The "%PDF" prefix confirms the stored file is the PDF itself; the sentence confirms it
        // is the server's document.
        assertTrue(pdf.readText().startsWith("%PDF") && "The winner is drawn on 5 August." in pdf.readText())
    }

    @Test
    fun theActionButtonLeavesThePageForItsLink() {
        press("action_button", "superapp://open?type=hub")
        assertEquals("Hub", routes.last())
    }

    @Test
    fun aPageWithCapitalsInItsPathIsLoadedAsItIsSpelt() {
        val summer = "${server.baseUrl}promo/Summer2025"
        // The route is built by hand, with the URL form-encoded into its url argument.
        scenario.onActivity { it.themeManager.dispatch(app.ui.action2.NavigateAction("PromotionalWebViewScreen?url=" + URLEncoder.encode(summer, "UTF-8"))) }
        compose.waitForIdle()
        // The capital S of Summer2025 survives, so the URL is not lower-cased on the way.
        assertEquals("$summer?theme=light", shadowOf(webView()).lastLoadedUrl)
    }

    @Test
    fun aPageOutsideTheAppsHostsIsNotLoadedAndTheAppGoesHome() {
        val outside = "https://example.com/promo".let { java.net.URLEncoder.encode(it, "UTF-8") }
        scenario.onActivity { it.themeManager.dispatch(app.ui.action2.NavigateAction("PromotionalWebViewScreen?url=$outside")) }
        compose.waitForIdle()
        assertEquals("Home", routes.last())
    }

    @Test
    fun closeLeavesThePage() {
        // This bridge is dispatched with an empty payload; no JSON is needed to close the page.
        scenario.onActivity { (shadowOf(webView()).getJavascriptInterface("dismiss") as JavascriptBridge).dispatch("") }
        compose.waitForIdle()
        assertEquals("Home", routes.last())
    }
}
