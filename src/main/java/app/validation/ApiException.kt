/*
 * Exceptions for API failures; a validation exception also keeps each field's messages.
 */
package app.validation

sealed class ApiException(message: String? = null) : Exception(message) {
    class UnknownError : ApiException()

    class ValidationException(
        message: String, val errors: List<ValidationExceptionModel>
    ) : ApiException(message)
}
