/*
 * Holds one passenger's name, personal and phone numbers, plus template-saving and teen flags.
 */
package ge.tnet.superapp.features.railway.common.model.passengerDetails

data class CreateTemplateStateModel(
    val firstName: String,
    val lastName: String,
    val personalNumber: String,
    val phoneNumber: String,
    val saveAsTemplate: Boolean,
    val isTeen: Boolean,
)
