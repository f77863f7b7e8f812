/*
 * Sends a screen and events through a CompositeAnalyticsTracker that holds only a PostHogTracker.
 * It then flushes the shared Analytics client's event queue and reads what the StubServer's events
 * store received. The server and store live in the companion object: they start when the class
 * loads, are shared by both tests and stop once after the last one. Because of that, events from
 * one test stay in the store for the next, so the checks look events up by name rather than
 * counting all of them.
 */
package analytics3

import analytics.core.Analytics
import analytics.events.DeprecatedEventsManager
import backend.AnalyticsEvents
import backend.StubServer
import com.google.common.collect.ImmutableSet
import identity.AppIdentity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import sdk.RemoteConfigStore

/** Screens and events go through the composite tracker to the PostHog client and reach the events store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PostHogTrackerTest {

    private lateinit var reporter: CompositeAnalyticsTracker

    @Before
    fun setUp() {
        // An earlier test class in this JVM may have set the client up against its own, stopped server.
        Analytics.shared.enabled = false
        reporter = CompositeAnalyticsTracker(ImmutableSet.of(PostHogTracker(RuntimeEnvironment.getApplication())))
    }

    /**
     * Blocks on the flush's future, so every event queued so far has reached the store before it
     * is read.
     */
    private fun flushed(): List<AnalyticsEvents.Event> {
        Analytics.shared.eventQueue!!.flush().get()
        return store.events
    }

    @Test
    fun screensAndEventsReachTheEventsStore() {
        reporter.trackScreen("Home", null)
        reporter.trackEvent("checkout: payment result", mapOf("status" to "failed"))

        val events = flushed()
        // A screen tracked as "Home" arrives as a $screen event whose $screen_name carries the
        // "screen: " prefix. single fails if none or more than one match.
        val screen = events.single { it.name == "\$screen" && it.properties["\$screen_name"] == "screen: Home" }
        val payment = events.single { it.name == "checkout: payment result" }
        assertEquals("failed", payment.properties["status"])
        // The platform property is not passed by the test; it is added on the way to the store.
        assertEquals("superapp-android", payment.properties["platform"])
        assertEquals(screen.distinctId, payment.distinctId)
        // An Application Opened event is also sent, though no test tracks it.
        assertTrue(events.any { it.name == "Application Opened" })
    }

    @Test
    fun deprecatedEventsAreFilteredFromTheBatch() {
        // The config under the app's id marks "legacy: tap" as a deprecated event and gives "cart:
        // open" one deprecated parameter, "old". An event with only a deprecated parameter is
        // still sent.
        RemoteConfigStore.configs[AppIdentity.getId()] =
            RemoteConfigStore.Config("""{"legacy: tap":{"is_deprecated_event":true},"cart: open":{"deprecated_param":["old"]}}""")
        DeprecatedEventsManager.loadDeprecatedEvents()
        DeprecatedEventsManager.enabled = true
        try {
            reporter.trackEvent("legacy: tap", null)
            reporter.trackEvent("cart: open", mapOf("old" to "1"))

            val names = flushed().map { it.name }
            assertFalse(names.contains("legacy: tap"))
            assertTrue(names.contains("cart: open"))
        } finally {
            // Cleared in finally so the filter does not reach later tests in this JVM, even when
            // an assertion fails.
            DeprecatedEventsManager.enabled = false
        }
    }

    companion object {
        private val server = StubServer().start()
        private val store = server.analyticsEvents

        @JvmStatic
        @AfterClass
        fun stop() = server.stop()
    }
}
