/*
 * Declares what every analytics backend must provide: screen tracking, event tracking, and setup.
 */
package analytics3

/**
 * Contract for analytics tracking
 */
interface AnalyticsTracker {
     fun trackScreen(screenName: String, properties: Map<String,String>?)
     fun trackEvent(eventName: String, properties: Map<String,String>?)
     fun initialize()
}
