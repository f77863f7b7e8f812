package payment

import io.sentry.Sentry

/** Unexpected states of the payment screens, worth knowing about but not failing on. */
enum class DiagnosticEvent {
    UNEXPECTED_CARD_PROCESSING_TYPE,
}

/** Reports a [DiagnosticEvent] to the crash reporter as a message. */
object Diagnostics {
    fun report(event: DiagnosticEvent) {
        Sentry.captureMessage(event.name)
    }
}
