/*
 * One passenger template, keyed by id, holding the passenger's name and contact numbers.
 */
package ge.tnet.superapp.features.railway.common.model.passengerDetails

data class PassengerTemplateStateModel(
    val id: String,
    val firstName: String,
    val lastName: String,
    val personalNumber: String,
    val phoneNumber: String,
)
