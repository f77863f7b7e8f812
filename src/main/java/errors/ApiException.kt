package errors

/** A failed API call whose message the screen shows as it is (a validation message or the status). */
sealed class ApiException(message: String) : Exception(message) {
    class Generic(message: String) : ApiException(message)
}
