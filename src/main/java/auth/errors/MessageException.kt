package auth.errors

/**
 * Exception carrying an error message.
 *
 * @param message The error message.
 */

internal class MessageException(override val message: String) : Exception(message)
