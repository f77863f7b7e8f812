package analytics

import analytics.core.PostHogClient
import app.analytics.util.Identity
import app.analytics.util.Integration
import app.analytics.util.QueueStore

/**
 * The settings the Android PostHog tracker starts the client with: PostHog's host (from
 * [PostHogConfig]), the project key, identity, opt-out, the two queue stores and the integrations.
 */
class AndroidAnalyticsConfig : PostHogClient(host = PostHogConfig().host) {
    var isDebugMode: Boolean = false
    override val debugMode: Boolean get() = isDebugMode

    var apiKey: String = DEFAULT_API_KEY
    var identity: Identity? = null
    var optOut: Boolean = false
    var loadRemoteOnSetup: Boolean = false

    /** Events until the queue flushes, and the longest time an event waits. */
    var flushAt: Int = 20
    var flushIntervalMillis: Long = 30_000

    /** Set by [AndroidAnalytics.applyAndroidConfig] from the app's context. */
    var appVersion: String? = null
    var deviceModel: String? = null
    lateinit var primaryQueueStore: QueueStore
    lateinit var secondaryQueueStore: QueueStore

    val integrationsLock = Any()
    val integrations = ArrayList<Integration>()

    fun addIntegration(integration: Integration) {
        synchronized(integrationsLock) { integrations += integration }
    }

    /** Properties sent with every event. */
    fun defaultProperties(): Map<String, Any> = buildMap {
        put("\$lib", "superapp-android")
        appVersion?.let { put("\$app_version", it) }
        deviceModel?.let { put("\$device_model", it) }
    }

    companion object {
        const val DEFAULT_API_KEY = "phc_superapp"
    }
}
