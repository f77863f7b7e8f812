/*
 * Gives app errors a closed hierarchy; its one case wraps a message.
 */
package errors

public sealed class AppException(message: String) : Exception(message) {
    public class MessageException(message: String) : AppException(message)
}
