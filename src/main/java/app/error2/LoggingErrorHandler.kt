package app.error2

import dates.DateFormatter
/**
 * ErrorHandler that forwards errors to the shared [DateFormatter] instance.
 */
class LoggingErrorHandler : ErrorHandler {
    override fun handleError(exception: Throwable) {
        DateFormatter.getInstance().handleError(exception)
    }

    /**
     * Nothing to clear, because this handler keeps no state between errors.
     */
    override fun reset() {
    }
}
