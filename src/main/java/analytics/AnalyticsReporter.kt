package analytics

/**
 * Reports screens and events to the analytics services; CompositeAnalyticsTracker forwards each
 * call to every tracker it holds.
 */
interface AnalyticsReporter {
    fun trackScreen(screenName: String, properties: Map<String, String>? = null)
    fun trackEvent(eventName: String, properties: Map<String, String>? = null)
}
