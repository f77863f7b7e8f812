/*
 * Exception subtype that holds an optional message and nothing else.
 */
package app.data.errors

class ErrorMessageException(override val message: String?) : Exception(message)
