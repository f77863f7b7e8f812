package petrol.error

/**
 * A failed petrol call; ServerError carries the server's error body text.
 */
sealed class PetrolError(message: String) : Exception(message) {
    class ServerError(message: String) : PetrolError(message)
}
