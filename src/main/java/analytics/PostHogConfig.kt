/*
 * Configures a PostHog analytics client for the US host, with feature-flag preloading and
 * lifecycle-event capture on and debug mode off.
 */
package analytics

import analytics.core.PostHogClient
import app.window2.TrackingConfig

class PostHogConfig : PostHogClient(
    host = "https://us.i.posthog.com",
) {
    override val preloadFeatureFlags: Boolean = true
    override val captureLifecycleEvents: Boolean = true
    override val debugMode: Boolean = false
    override val storage: TrackingConfig = TrackingConfig()
}
