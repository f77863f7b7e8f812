package app.analytics.util

/** A part of the PostHog client installed once the client is set up. */
interface Integration {
    fun install()
}
