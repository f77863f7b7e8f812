package analytics.core

import analytics.deeplink.PostHogLogger
import app.analytics.util.NoOpLogger
import app.window2.TrackingConfig

/**
 * The PostHog client's settings: the [host] events are posted to (its batch endpoint) and the
 * switches its Android parts read. Subclasses name the host and override the switches.
 */
abstract class PostHogClient(
    var host: String,
) {
    open val preloadFeatureFlags: Boolean = false
    open val captureLifecycleEvents: Boolean = false
    open val debugMode: Boolean = false
    open val storage: TrackingConfig = TrackingConfig()

    /** Messages are printed only when this is on. */
    open val debug: Boolean get() = debugMode

    open var logger: PostHogLogger = NoOpLogger()
}
