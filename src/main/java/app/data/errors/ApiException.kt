/*
 * Exception that carries only an optional message, handed to Exception.
 */
package app.data.errors

class ApiException(override val message: String?) : Exception(message)
