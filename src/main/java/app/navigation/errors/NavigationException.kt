/*
 * Navigation errors form a sealed Exception family whose only subclass, MessageException, passes
 * its message to Exception.
 */
package app.navigation.errors

sealed class NavigationException : Exception {
    constructor(messaage: String) : super(messaage)

    class MessageException(message: String) : NavigationException(message)
}
