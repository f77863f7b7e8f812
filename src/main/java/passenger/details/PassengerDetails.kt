/*
 * Holds one passenger form field's value with its error state.
 */
package passenger.details

data class PassengerDetails(
    val id: Int,
    val templateId: String,
    val value: String,
    val passengerField: PassengerField,
    val hasError: Boolean,
    val errorMessage: String?,
)
