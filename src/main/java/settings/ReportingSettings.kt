package settings

import io.sentry.Sentry

/**
 * Whether stored crash and ANR reports may be sent: they go out through Sentry, so sending is off
 * while Sentry is not started (its reports stay on disk until it is).
 */
object ReportingSettings {
    fun isDisabled(): Boolean = !Sentry.isEnabled()

    /** Crash-shield reports are always recorded; they are sent with the next batch. */
    fun isAutoLogEnabled(): Boolean = true
}
