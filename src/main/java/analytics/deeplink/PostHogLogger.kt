package analytics.deeplink

import analytics.PostHogConfig
import analytics.deeplink.PostHogLogger
import android.util.Log

class PostHogAndroidLogger(private val config: PostHogConfig) : PostHogLogger {
    /**
     * Log a message when debug output is enabled.
     */
    override fun log(message: String) {
        // Messages go to logcat under the tag PostHog at DEBUG priority, and only when debug is
        // set.
        if (config.debug) {
            Log.println(Log.DEBUG, "PostHog", message)
        }
    }
}
