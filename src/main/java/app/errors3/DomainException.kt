/*
 * Defines the domain errors: a generic one and a server error that carries its message.
 */
package app.errors3

sealed class DomainException: Throwable() {
    class GenericException: DomainException()
    class ServerError(override val message: String): DomainException()
}
