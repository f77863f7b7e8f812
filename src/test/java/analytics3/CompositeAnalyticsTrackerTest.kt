/*
 * Checks that CompositeAnalyticsTracker passes every call on to each tracker in its set. Two
 * Recording trackers log each call as one string, and both must hold the same three entries in the
 * same order. The initialize entry comes first even though the test never calls initialize.
 */
package analytics3

import com.google.common.collect.ImmutableSet
import org.junit.Assert.assertEquals
import org.junit.Test

class CompositeAnalyticsTrackerTest {

    /**
     * Records each call as a string. The properties print through Map.toString, so null shows as
     * "null" and a one-entry map as "{status=failed}".
     */
    private class Recording : AnalyticsTracker {
        val calls = mutableListOf<String>()
        override fun initialize() { calls += "init" }
        override fun trackScreen(screenName: String, properties: Map<String, String>?) { calls += "screen $screenName $properties" }
        override fun trackEvent(eventName: String, properties: Map<String, String>?) { calls += "event $eventName $properties" }
    }

    @Test
    fun everyTrackerIsInitializedThenGetsEachScreenAndEvent() {
        val a = Recording()
        val b = Recording()
        val composite = CompositeAnalyticsTracker(ImmutableSet.of(a, b))
        composite.trackScreen("cart", null)
        composite.trackEvent("checkout: payment result", mapOf("status" to "failed"))

        val expected = listOf("init", "screen cart null", "event checkout: payment result {status=failed}")
        assertEquals(expected, a.calls)
        assertEquals(expected, b.calls)
    }
}
