/*
 * Retrofit calls for changing the password and fetching the account-deletion URL, each returning
 * the raw Response.
 */
package app.settings.api

import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.features.settings.api.models.changePassword.request.ChangePasswordRequestBody
import ge.tnet.superapp.features.settings.api.models.changePassword.response.ChangePasswordResponse
import ge.tnet.superapp.features.settings.api.models.removeAccount.RemoveAccountUrlResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AccountApi {
    @POST("me/change-password")
    suspend fun changePassword(
        @Body body: ChangePasswordRequestBody
    ): Response<BaseResponse<ChangePasswordResponse>>

    /**
     * The leading slash resolves this path from the host root, dropping any path in the base URL.
     */
    @GET("/delete-account")
    suspend fun getDeleteAccountUrl(): Response<BaseResponse<RemoveAccountUrlResponse>>
}
