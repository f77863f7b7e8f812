/*
 * Declares suspend operations that read and update the user's personal information, each returning
 * a Result that holds the server data or the error instead of throwing.
 */
package personalDetails.repository

import ge.tnet.superapp.core.navigation.models.personalInformation.PersonalInformationField
import ge.tnet.superapp.features.settings.api.models.personalDetails.PersonalInformationAPIModel
import ge.tnet.superapp.features.settings.api.models.personalDetails.PersonalInformationResponse

interface PersonalInformationRepository {
    suspend fun updatePersonalInformation(
        field: PersonalInformationField,
        value: String
    ): Result<PersonalInformationResponse>
    
    /**
     * The profile image is set by its id, separately from the field-based update above.
     */
    suspend fun updateProfileImageId(profileImageId: String): Result<PersonalInformationResponse>
    suspend fun getPersonalInformation(): Result<PersonalInformationAPIModel>
}
