package errors

/**
 * Failures of the order-history (activity) calls; the message is the server's first error
 * message, or the raw body when it holds none.
 */
sealed class ActivityError(message: String) : Exception(message) {
    class OrdersError(message: String) : ActivityError(message)
    class CancelOrderError(message: String) : ActivityError(message)
}
