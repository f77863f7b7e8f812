/*
 * Sealed exception base with a nested subtype that carries only a message.
 */
package app.errors4

sealed class AppException(message: String) : Exception(message) {
    class MessageException(message: String) : AppException(message)
}
