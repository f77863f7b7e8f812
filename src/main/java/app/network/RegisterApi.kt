/*
 * Posts a new account to register and asks register/identifier-available whether an identifier is
 * free. Both send JSON bodies and return a Retrofit Response whose BaseResponse the caller
 * unpacks.
 */
package app.network

import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.features.auth.api.models.base.response.ResultResponse
import ge.tnet.superapp.features.auth.api.models.register.identifieravailable.request.IdentifierAvailableRequestBody
import ge.tnet.superapp.features.auth.api.models.register.request.RegisterRequestBody
import ge.tnet.superapp.features.auth.api.models.register.response.RegisterResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface RegisterApi {

    @POST("register")
    suspend fun register(
        @Body body: RegisterRequestBody,
    ): Response<BaseResponse<RegisterResponse>>

    /**
     * Only a ResultResponse comes back, with no account data.
     */
    @POST("register/identifier-available")
    suspend fun checkIdentifierAvailable(
        @Body body: IdentifierAvailableRequestBody,
    ): Response<BaseResponse<ResultResponse>>
}
