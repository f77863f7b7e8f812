package errors

/**
 * A failed API call as repositories report it in Result.failure; the message is what the server
 * sent (or "Unknown").
 */
sealed class ApiFailure(message: String) : Exception(message) {
    class Http(message: String) : ApiFailure(message)
}
