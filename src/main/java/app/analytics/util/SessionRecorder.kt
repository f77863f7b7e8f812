package app.analytics.util

import analytics.AndroidAnalyticsConfig
import analytics.core.Analytics
import java.util.Date
import java.util.UUID
import java.util.concurrent.ExecutorService

/**
 * Starts the analytics session when installed: every later event carries the session id, and the
 * session's start is captured.
 */
class SessionRecorder(
    private val config: AndroidAnalyticsConfig,
    private val requestFactory: RequestFactory,
    private val startDate: Date,
    private val worker: ExecutorService,
) : Integration {
    val sessionId: String = UUID.randomUUID().toString()

    override fun install() {
        Analytics.shared.applyDefaults(config, mapOf("\$session_id" to sessionId))
        Analytics.capture("\$session_start", mapOf("started_at" to startDate.time))
    }
}
