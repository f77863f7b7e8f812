/*
 * Sends reads and updates of personal information through apiClient.personalInformationApi and
 * wraps each outcome in a Result: a successful response yields its body's data, and anything else
 * yields a failure. Both updates post a single-key map to the same endpoint. A first- or last-name
 * change is also written to personalDetailsStore, but only after the server accepts it.
 */
package personalDetails.repository

import auth.token.TokenHolder
import app.events3.ApiClient
import app.userprefs.UserPreferencesImpl
import ge.tnet.superapp.core.navigation.models.personalInformation.PersonalInformationField
import ge.tnet.superapp.features.settings.api.models.personalDetails.PersonalInformationAPIModel
import ge.tnet.superapp.features.settings.api.models.personalDetails.PersonalInformationResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PersonalInformationRepositoryImpl(
    private val apiClient: ApiClient,
    private val personalDetailsStore: UserPreferencesImpl,
    private val tokenHolder: TokenHolder
) : PersonalInformationRepository {
    
    override suspend fun updatePersonalInformation(
        field: PersonalInformationField,
        value: String
    ): Result<PersonalInformationResponse> {
        return try {
            // Create request body with the field and value
            val requestBody = mapOf(field.id to value)
            
            val response = apiClient.personalInformationApi.updatePersonalInformation(
                requestBody
            )
            
            if (response.isSuccessful) {
                // The !! operators throw when the body or its data is missing, and the generic
                // catch turns that into a failed Result even though the status was successful.
                val responseData: PersonalInformationResponse = response.body()!!.data!!
                
                // Update the corresponding local storage based on the field
                when (field) {
                    // Every other field falls to the empty else branch, so nothing is stored
                    // locally for it.
                    PersonalInformationField.FIRST_NAME -> {
                        withContext(Dispatchers.IO) {
                            personalDetailsStore.setFirstName(value)
                        }
                    }
                    PersonalInformationField.LAST_NAME -> {
                        withContext(Dispatchers.IO) {
                            personalDetailsStore.setLastName(value)
                        }
                    }
                    else -> {
                    }
                }
                
                Result.success(responseData)
            } else {
                // The raw error body text becomes the failure message, or "Unknown" when there is
                // no error body.
                Result.failure(Throwable(response.errorBody()?.string() ?: "Unknown"))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
    override suspend fun updateProfileImageId(profileImageId: String): Result<PersonalInformationResponse> {
        return try {
            // The image id travels under a fixed key, e.g. {"profile_image_id": id}, rather than
            // under a PersonalInformationField id.
            val requestBody = mapOf("profile_image_id" to profileImageId)

            val response = apiClient.personalInformationApi.updatePersonalInformation(
                requestBody
            )

            if (response.isSuccessful) {
                val responseData: PersonalInformationResponse = response.body()!!.data!!
                Result.success(responseData)
            } else {
                Result.failure(Throwable(response.errorBody()?.string() ?: "Unknown"))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getPersonalInformation(): Result<PersonalInformationAPIModel> {
        return try {
            // A null token ends the call with a "Not Authorized" failure before any network
            // request is made.
            val token = tokenHolder.getToken(false)

            if (token == null)
                return Result.failure(Throwable("Not Authorized"))
            val response = apiClient.personalInformationApi.getPersonalInformation()


            if (response.isSuccessful) {

                val responseData: PersonalInformationAPIModel = response.body()!!.data!!
                Result.success(responseData)
            } else {
                Result.failure(Throwable(response.errorBody()?.toString() ?: "Unknown"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
