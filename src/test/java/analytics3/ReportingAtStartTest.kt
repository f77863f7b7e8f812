package analytics3

import analytics.core.Analytics
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import app.anr.CrashAndAnrReportingTest
import app.ui.action2.Action
import app.ui.action2.ActionDispatcherInterceptor
import ge.tnet.superapp.SuperApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import payments.PaymentsApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import reviewaction.ReviewAction

/**
 * What the started app reports: its screens reach PostHog, a review request goes to Play, and crashes and
 * ANRs reach the crash service (the replacement server's CrashReports, the DSN its start sets).
 */
@RunWith(RobolectricTestRunner::class)
class ReportingAtStartTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = PaymentsApp(compose)

    @After
    fun close() = app.close()

    @Test
    fun theStartedAppReportsScreensAndTakesReviewRequests() {
        val server = app.server
        // The client of an earlier test class in this JVM points at that class's stopped server.
        Analytics.shared.enabled = false
        app.launch()
        val scenario = app.scenario
        Analytics.shared.eventQueue!!.flush().get()
        assertTrue(server.analyticsEvents.events.any { it.name == "\$screen" && it.properties["\$screen_name"] == "screen: Home" })

        val passedOn = mutableListOf<Action>()
        scenario.onActivity {
            it.themeManager.addInterceptor(object : ActionDispatcherInterceptor {
                override val actionDispatcherInterceptorId = "probe"
                override fun onAction(action: Action): Action? = action.also { a -> passedOn += a }
            })
            it.themeManager.dispatch(ReviewAction.RequestReview)
        }
        assertEquals(emptyList<Action>(), passedOn.filterIsInstance<ReviewAction>())
    }

    /** The app's next start: Robolectric made the Application before the test's server was up. */
    private fun startAgain() = ApplicationProvider.getApplicationContext<SuperApplication>().onCreate()

    private fun reportBatch(event: Map<String, Any?>, kind: String): String? =
        if ((event["tags"] as? Map<*, *>)?.get("report_kind") == kind) (event["extra"] as? Map<*, *>)?.get(kind) as? String else null

    @Test
    fun aCrashInOneStartIsReceivedOnTheNextStart() {
        // This start has no crash service: the crash is only stored.
        app.launch()
        Thread { throw IllegalStateException("crash on a worker") }.apply { start(); join() }
        app.scenario.close()

        startAgain()
        app.launch()
        val crashReports = app.server.crashReports
        compose.waitUntil(30_000) { crashReports.events.any { reportBatch(it, "crash_reports")?.contains("crash on a worker") == true } }
        val batch = crashReports.events.firstNotNullOf { reportBatch(it, "crash_reports")?.takeIf { b -> b.contains("crash on a worker") } }
        assertTrue(batch, batch.contains("aCrashInOneStartIsReceivedOnTheNextStart"))
    }

    @Test
    @Config(shadows = [CrashAndAnrReportingTest.NotRespondingActivityManager::class])
    fun anAnrTheAppDetectsIsReceived() {
        startAgain()
        app.launch()
        // The main thread blocks on the crash service's store; the app's 5-second check finds the process
        // not responding with its main thread waiting there, stores the report and sends it.
        val event = app.server.crashReports.awaitEvent(30_000) { reportBatch(it, "anr_reports")?.contains("CrashReports.awaitEvent") == true }
        assertNotNull(event)
        assertTrue(reportBatch(event!!, "anr_reports")!!.contains("Input dispatching timed out"))
    }
}
