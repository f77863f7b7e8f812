package app.analytics.util

import analytics.core.PostHogClient
import analytics.deeplink.PostHogLogger

/** The default logger of the PostHog client: drops every message. */
class NoOpLogger : PostHogLogger {
    override fun log(message: String) {}
}

/** Prints the PostHog client's messages when its config is in debug mode. */
class ConsoleLogger(private val config: PostHogClient) : PostHogLogger {
    override fun log(message: String) {
        if (config.debug) println("PostHog: $message")
    }
}
