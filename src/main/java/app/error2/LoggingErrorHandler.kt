package app.error2

import io.sentry.Sentry
/**
 * ErrorHandler that reports errors to the app's crash reporting (Sentry).
 */
class LoggingErrorHandler : ErrorHandler {
    override fun handleError(exception: Throwable) {
        Sentry.captureException(exception)
    }

    /**
     * Nothing to clear, because this handler keeps no state between errors.
     */
    override fun reset() {
    }
}
