package analytics.deeplink

/** Where the PostHog client writes its own diagnostics. */
interface PostHogLogger {
    fun log(message: String)
}
