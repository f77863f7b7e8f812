package app.util

import io.sentry.Sentry

/**
 * Reports exceptions the app handled but wants to know about (navigation that got stuck or failed)
 * to Sentry, the crash reporter the Application starts.
 */
class ReportUtils private constructor() {

    fun log(throwable: Throwable) {
        Sentry.captureException(throwable)
    }

    companion object {
        private val INSTANCE = ReportUtils()

        fun instance(): ReportUtils = INSTANCE
    }
}
