package errors

/**
 * Failures that the passenger details screen attaches to its fields.
 */
sealed class RailwayException(message: String) : Exception(message) {

    /**
     * The server refused some passengers' fields: one entry per message, with the passenger's
     * index and the field's wire name (e.g. "first_name").
     */
    class PassengerValidationException(
        val errorMessages: List<PassengerFieldError>,
    ) : RailwayException(errorMessages.firstOrNull()?.message ?: "validation")

    data class PassengerFieldError(val index: Int, val field: String, val message: String)
}
