package identity

import analytics.AndroidAnalyticsConfig
import analytics.core.Analytics

/** The id the app's analytics settings are kept under: its PostHog project key. */
object AppIdentity {
    fun getId(): String = Analytics.shared.config?.apiKey ?: AndroidAnalyticsConfig.DEFAULT_API_KEY
}
