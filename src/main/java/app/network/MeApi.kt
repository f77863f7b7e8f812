/*
 * Reads the current user with GET me and updates it with a form-encoded POST to the same path.
 */
package app.network

import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.features.auth.api.models.user.MeResponse
import ge.tnet.superapp.features.auth.api.models.user.PersonalInformationResponse
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface MeApi {

    /**
     * With encoded = true, Retrofit sends map entries unescaped, so callers must percent-encode
     * keys and values themselves.
     */
    @POST("me")
    @FormUrlEncoded
    suspend fun updatePersonalInformation(
        @FieldMap(encoded = true) data: Map<String, String>,
    ): Response<BaseResponse<PersonalInformationResponse>>

    @GET("me")
    suspend fun getMe(): Response<BaseResponse<MeResponse>>
}
