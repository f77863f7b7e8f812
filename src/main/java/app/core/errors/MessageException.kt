/*
 * Exception carrying a title plus a message, also passed to the base.
 */
package app.core.errors

class MessageException(
    val title: String,
    override val message: String
) : Exception(message)
