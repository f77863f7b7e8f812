/*
 * Retrofit endpoints for the profile, read with GET and updated with POST on the same me path,
 * plus the list of help-center entries.
 */
package app.settings.api

import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.features.settings.api.models.helpCenter.HelpCenterAPIModel
import ge.tnet.superapp.features.settings.api.models.personalDetails.PersonalInformationAPIModel
import ge.tnet.superapp.features.settings.api.models.personalDetails.PersonalInformationResponse
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface PersonalInformationApi {
    @GET("me")
    suspend fun getPersonalInformation(): Response<BaseResponse<PersonalInformationAPIModel>>

    /**
     * With encoded = true the map's keys and values are sent as given, so callers must escape them
     * beforehand.
     */
    @POST("me")
    @FormUrlEncoded
    suspend fun updatePersonalInformation(
        @FieldMap(encoded = true)
        keyValue: Map<String, String?>
    ): Response<BaseResponse<PersonalInformationResponse>>

    @GET("help")
    suspend fun getHelpCenter(): Response<BaseResponse<List<HelpCenterAPIModel>>>
}
