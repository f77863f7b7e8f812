/*
 * Declares the authentication endpoints as a Retrofit service. Each method is a suspend POST that
 * serializes its request object as the body and wraps the reply in BaseResponse inside Retrofit's
 * Response. Paths are relative, so they resolve against the base URL of the Retrofit instance that
 * builds the service. Some reply types are shared: the merge call and both social logins return
 * TaldaRelResponse, and selectAccount and authorizeByHash both return SelectAccountResponse.
 */
package app.network

import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.features.auth.api.models.auth.biometric.AuthWithHashRequestBody
import ge.tnet.superapp.features.auth.api.models.auth.biometric.CreateAuthHashRequestBody
import ge.tnet.superapp.features.auth.api.models.auth.biometric.CreateAuthHashResponse
import ge.tnet.superapp.features.auth.api.models.auth.finduser.request.FindUserRequestBody
import ge.tnet.superapp.features.auth.api.models.auth.finduser.response.FindUserResponse
import ge.tnet.superapp.features.auth.api.models.auth.taldarel.request.TaldaRelRequestBody
import ge.tnet.superapp.features.auth.api.models.auth.taldarel.response.TaldaRelResponse
import ge.tnet.superapp.features.auth.api.models.auth.resetpassword.request.ResetPasswordRequestBody
import ge.tnet.superapp.features.auth.api.models.auth.selectaccount.request.SelectAccountRequestBody
import ge.tnet.superapp.features.auth.api.models.auth.selectaccount.response.SelectAccountResponse
import ge.tnet.superapp.features.auth.api.models.auth.skipmerge.request.SkipMergeRequestBody
import ge.tnet.superapp.features.auth.api.models.auth.skipmerge.response.SkipMergeResponse
import ge.tnet.superapp.features.auth.api.models.auth.social.network.SocialNetworkRequestBody
import ge.tnet.superapp.features.auth.api.models.auth.updateuser.request.UpdateUserRequestBody
import ge.tnet.superapp.features.auth.api.models.auth.updateuser.response.UpdateUserResponse
import ge.tnet.superapp.features.auth.api.models.auth.validate.email.request.ValidateEmailRequestBody
import ge.tnet.superapp.features.auth.api.models.auth.validate.email.response.ValidateEmailResponse
import ge.tnet.superapp.features.auth.api.models.auth.validate.email.verify.request.VerifyEmailValidationRequestBody
import ge.tnet.superapp.features.auth.api.models.auth.validate.email.verify.response.VerifyEmailValidationResponse
import ge.tnet.superapp.features.auth.api.models.base.response.ResultResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Because the methods return Response rather than the bare body, an HTTP error status does not
 * throw. Callers check isSuccessful before reading body(), which is null on failure, while
 * transport errors still throw from the suspend call.
 */
interface AuthApi {

    @POST("auth/find-user")
    suspend fun findUser(
        @Body body: FindUserRequestBody,
    ): Response<BaseResponse<FindUserResponse>>

    /**
     * The Kotlin name and the path segment differ here, so search for merge-users when matching
     * this call to a server route.
     */
    @POST("auth/merge-users")
    suspend fun taldaRel(
        @Body body: TaldaRelRequestBody,
    ): Response<BaseResponse<TaldaRelResponse>>

    @POST("auth/select-account")
    suspend fun selectAccount(
        @Body body: SelectAccountRequestBody,
    ): Response<BaseResponse<SelectAccountResponse>>

    @POST("auth/skip-merge")
    suspend fun skipMerge(
        @Body body: SkipMergeRequestBody,
    ): Response<BaseResponse<SkipMergeResponse>>

    @POST("auth/validate/email")
    suspend fun validateEmail(
        @Body body: ValidateEmailRequestBody,
    ): Response<BaseResponse<ValidateEmailResponse>>

    /**
     * Extends the validateEmail path with verify and takes its own body type. Both routes differ
     * from the validate/email routes in ValidationApi, whose models come from another package.
     */
    @POST("auth/validate/email/verify")
    suspend fun verifyEmailValidation(
        @Body body: VerifyEmailValidationRequestBody,
    ): Response<BaseResponse<VerifyEmailValidationResponse>>

    /**
     * Google and Facebook share one request body type and, like taldaRel, return
     * TaldaRelResponse.
     */
    @POST("auth/social/google")
    suspend fun loginWithGoogle(
        @Body body: SocialNetworkRequestBody,
    ): Response<BaseResponse<TaldaRelResponse>>

    @POST("auth/social/facebook")
    suspend fun loginWithFacebook(
        @Body body: SocialNetworkRequestBody,
    ): Response<BaseResponse<TaldaRelResponse>>

    /**
     * Answers with the generic ResultResponse, which RegisterApi and ValidationApi also use,
     * rather than a dedicated type.
     */
    @POST("auth/password-reset")
    suspend fun resetPassword(
        @Body body: ResetPasswordRequestBody,
    ): Response<BaseResponse<ResultResponse>>

    @POST("auth/update-user")
    suspend fun updateUser(
        @Body body: UpdateUserRequestBody,
    ): Response<BaseResponse<UpdateUserResponse>>

    @POST("auth/biometric/authorize-by-hash")
    suspend fun authorizeByHash(
        @Body body: AuthWithHashRequestBody,
    ): Response<BaseResponse<SelectAccountResponse>>

    /**
     * Shares the auth/biometric prefix with authorizeByHash but takes a distinct body type, so
     * swapping the two requests fails to compile.
     */
    @POST("auth/biometric/create-auth-hash")
    suspend fun createAuthHash(
        @Body body: CreateAuthHashRequestBody,
    ): Response<BaseResponse<CreateAuthHashResponse>>
}
