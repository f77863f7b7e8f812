/*
 * Turns screen views and events into Firebase Analytics logEvent calls. Each call fetches the
 * analytics instance again and copies the optional properties map into a parameter bundle. Setup
 * is empty.
 */
package analytics3

import com.google.firebase.analytics.FirebaseAnalytics
import firebase.BundleBuilder
import firebase.FirebaseAnalyticsProvider

class FirebaseAnalyticsTracker : AnalyticsTracker{
    override fun initialize() {}

    override fun trackScreen(screenName: String, properties: Map<String,String>?) {
        val firebaseAnalytics = FirebaseAnalyticsProvider.instance()

        val params = BundleBuilder().apply {
            put(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            // The screen class is always the literal "Router"; caller properties are put after
            // these two entries.
            put(FirebaseAnalytics.Param.SCREEN_CLASS, "Router")
            properties?.forEach {
                put(it.key, it.value)
            }
        }.bundle
        // Screen views are logged as the standard SCREEN_VIEW event, with the screen name as a
        // parameter rather than as the event name.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)

    }

    override fun trackEvent(eventName: String, properties: Map<String,String>?) {
        val firebaseAnalytics = FirebaseAnalyticsProvider.instance()

        val params = BundleBuilder().apply {
            properties?.forEach {
                put(it.key, it.value)
            }
        }.bundle
        // The event name is passed through as-is; with null properties no parameters are added.
        firebaseAnalytics.logEvent(eventName, params)
    }
}
