/*
 * Exception that carries a required message, a list of messages and optional details.
 */
package app.payment.exception

class ValidationException(
    override val message: String,
    val messages: List<String>,
    val details: String?,
) : Exception(message)
