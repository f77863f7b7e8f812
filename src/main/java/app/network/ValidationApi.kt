/*
 * Handles one-time codes for phones and emails. A POST to validate/phone or validate/email
 * requests validation and returns OTPResponse, and a GET to the same path sends the code back as
 * query parameters and returns ResultResponse.
 */
package app.network

import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.features.auth.api.models.base.response.ResultResponse
import ge.tnet.superapp.features.auth.api.models.common.response.OTPResponse
import ge.tnet.superapp.features.auth.api.models.validate.email.request.ValidateEmailRequestBody
import ge.tnet.superapp.features.auth.api.models.validate.phone.request.ValidatePhoneRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ValidationApi {

    /**
     * The values travel in the URL query, so Retrofit URL-encodes them; a plus sign in a phone
     * number, for example, is sent escaped.
     */
    @GET("validate/phone")
    suspend fun validatePhoneCode(
        @Query("phone_number") phoneNumber: String,
        @Query("sms_code") smsCode: String,
    ): Response<BaseResponse<ResultResponse>>

    @POST("validate/phone")
    suspend fun requestPhoneValidation(
        @Body body: ValidatePhoneRequestBody,
    ): Response<BaseResponse<OTPResponse>>

    @POST("validate/email")
    suspend fun requestEmailValidation(
        @Body body: ValidateEmailRequestBody,
    ): Response<BaseResponse<OTPResponse>>

    @GET("validate/email")
    suspend fun validateEmailCode(
        @Query("email") email: String,
        @Query("email_code") emailCode: String,
    ): Response<BaseResponse<ResultResponse>>
}
