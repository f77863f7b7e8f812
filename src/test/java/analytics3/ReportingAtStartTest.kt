package analytics3

import analytics.core.Analytics
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.ui.action2.Action
import app.ui.action2.ActionDispatcherInterceptor
import crash.reporting.CrashHandler
import crashutil.CrashReportUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import payments.PaymentsApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reviewaction.ReviewAction

/** What the started app reports: its screens reach PostHog, crashes are stored, a review request goes to Play. */
@RunWith(RobolectricTestRunner::class)
class ReportingAtStartTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = PaymentsApp(compose)

    @After
    fun close() = app.close()

    @Test
    fun theStartedAppReportsScreensAndCrashesAndTakesReviewRequests() {
        val server = app.server
        // The client of an earlier test class in this JVM points at that class's stopped server.
        Analytics.shared.enabled = false
        app.launch()
        val scenario = app.scenario
        Analytics.shared.eventQueue!!.flush().get()
        assertTrue(server.analyticsEvents.events.any { it.name == "\$screen" && it.properties["\$screen_name"] == "screen: Home" })

        val crash = IllegalStateException("at start")
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash)
        assertTrue(CrashReportUtils.getReportDirectory()!!.listFiles()!!.any { it.readText().contains("at start") })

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
}
