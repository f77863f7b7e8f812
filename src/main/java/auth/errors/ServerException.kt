package auth.errors

/**
 * Exception carrying a server error message.
 */

internal class ServerException(override val message: String) : Exception(message)
