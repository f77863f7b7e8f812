package app.network

import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.features.auth.api.models.user.MeResponse
import ge.tnet.superapp.features.auth.api.models.user.PersonalInformationResponse
import ixrarex.e0_2
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * GET and POST share the "me" path. GET reads, POST sends a form update.
 */
interface MeApi {

    @POST("me")
    @FormUrlEncoded
    suspend fun updatePersonalInformation(
        @FieldMap(encoded = true) data: Map<String, String>,
    ): e0_2<BaseResponse<PersonalInformationResponse>>

    @GET("me")
    suspend fun getMe(): e0_2<BaseResponse<MeResponse>>
}
