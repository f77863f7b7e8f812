package app.analytics.util

/** Who events are sent for: the distinct id PostHog groups them by. */
class Identity(val distinctId: String) {
    companion object {
        /** Property keys the client sets itself and the app may not set. */
        val reservedKeys: Set<String> = setOf("distinct_id", "\$lib", "\$app_version", "\$device_model", "\$session_id")
    }
}
