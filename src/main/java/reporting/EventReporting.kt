package reporting

import io.sentry.Sentry

/** Reports a handled failure to the crash reporter. */
interface EventReporting {
    fun report(throwable: Throwable)
}

/** The app's [EventReporting]: the failure goes to Sentry as a handled exception. */
class SentryEventReporting : EventReporting {
    override fun report(throwable: Throwable) {
        Sentry.captureException(throwable)
    }
}
