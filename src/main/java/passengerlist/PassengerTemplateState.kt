/*
 * Immutable record of one saved passenger's id, names, personal and phone numbers.
 */
package passengerlist

data class PassengerTemplateState(
    val id: String,
    val firstName: String,
    val lastName: String,
    val personalNumber: String,
    val phoneNumber: String
)
