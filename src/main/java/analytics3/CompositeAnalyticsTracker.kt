/*
 * Fans each screen view and event out to every tracker in a fixed set, in the set's iteration
 * order. Each tracker's initialize is called once, when the composite is constructed.
 */
package analytics3

import com.google.common.collect.ImmutableSet
import analytics.AnalyticsReporter

class CompositeAnalyticsTracker(
    analyticsServices: ImmutableSet<AnalyticsTracker>
) : AnalyticsReporter {
    val analyticsTrackers: Set<AnalyticsTracker> = analyticsServices

    // Initialize all registered services on creation
    init {
        // Runs during construction, so every tracker is set up before any tracking call can reach
        // it; an exception from one initialize escapes the constructor and skips the trackers
        // after it.
        analyticsTrackers.forEach { it.initialize() }
    }

    override fun trackScreen(
        screenName: String,
        properties: Map<String, String>?
    ) {
        for (tracker in analyticsTrackers) {
            // The same properties map, possibly null, is handed to each tracker unchanged.
            tracker.trackScreen(screenName, properties)
        }
    }

    override fun trackEvent(
        eventName: String,
        properties: Map<String, String>?
    ) {
        for (tracker in analyticsTrackers) {
            tracker.trackEvent(eventName, properties)
        }
    }
}
