package errors

/**
 * The failures of the railway repository. General carries the raw error body of a failed call;
 * the two kinds that RailwayErrorFactory builds carry the server's first error message.
 */
sealed class RailwayError(message: String) : Exception(message) {
    class General(message: String) : RailwayError(message)
    class CreatePassengerTemplate(message: String) : RailwayError(message)
    class Subscribe(message: String) : RailwayError(message)
}
