package errorreport

/**
 * The error text shown with a failed request: the screen's description (which tells the user how to
 * report the problem) followed by the server's [message].
 */
fun wrapThrowableMessageWithReportLink(message: String, description: () -> String): String =
    description() + "\n" + message
