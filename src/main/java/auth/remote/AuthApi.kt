/*
 * Declares the remote authentication operations used by the auth feature: account lookup, login by
 * hash or social token, account selection, contact and email verification, password reset,
 * registration and profile updates. Each call is suspending and wraps its payload in BaseResponse
 * inside a Retrofit Response. Callers pass plain values and never build request bodies themselves.
 * The interface does not fix an order of calls, but several pairs go together, such as
 * createAuthHash before authWithHash and validateContact before sendValidationCode.
 */
package auth.remote

import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.features.auth.api.models.auth.biometric.CreateAuthHashResponse
import ge.tnet.superapp.features.auth.api.models.auth.finduser.response.FindUserResponse
import ge.tnet.superapp.features.auth.api.models.auth.selectaccount.response.SelectAccountResponse
import ge.tnet.superapp.features.auth.api.models.auth.skipmerge.response.SkipMergeResponse
import ge.tnet.superapp.features.auth.api.models.auth.taldarel.response.TaldaRelResponse
import ge.tnet.superapp.features.auth.api.models.auth.updateuser.response.UpdateUserResponse
import ge.tnet.superapp.features.auth.api.models.auth.validate.email.response.ValidateEmailResponse
import ge.tnet.superapp.features.auth.api.models.auth.validate.email.verify.response.VerifyEmailValidationResponse
import ge.tnet.superapp.features.auth.api.models.base.response.ResultResponse
import ge.tnet.superapp.features.auth.api.models.common.UserInfoRequestAPIModel
import ge.tnet.superapp.features.auth.api.models.common.response.OTPResponse
import ge.tnet.superapp.features.auth.api.models.register.response.RegisterResponse
import ge.tnet.superapp.features.auth.api.models.user.MeResponse
import ge.tnet.superapp.features.auth.api.models.user.PersonalInformationResponse
import retrofit2.Response

/**
 * Every call returns the backing service's response unchanged; the repository reads its status
 * and body.
 */
interface AuthApi {
    /**
     * Asks whether an identifier is still free before registration.
     */
    suspend fun checkIdentifierAvailable(identifier: String): Response<BaseResponse<ResultResponse>>

    suspend fun getUserInfo(): Response<BaseResponse<MeResponse>>

    /**
     * The password is sent twice so the server can compare them, and code is the one-time code the
     * user received.
     */
    suspend fun resetPassword(identifier: String, password: String, repeatPassword: String, code: String): Response<BaseResponse<ResultResponse>>

    suspend fun authWithHash(identifier: String, hash: String): Response<BaseResponse<SelectAccountResponse>>

    /**
     * The account id is one of the accounts returned by a login or find call, and the two expiry
     * strings are passed through unchanged.
     */
    suspend fun selectAccount(accountId: Int, profileExpiresIn: String, profilesExpiresIn: String): Response<BaseResponse<SelectAccountResponse>>

    /**
     * isPhone picks the channel: true treats value as a phone number, false treats it as an email
     * address.
     */
    suspend fun validateContact(value: String, isPhone: Boolean): Response<BaseResponse<OTPResponse>>

    /**
     * The keys and values of fields are sent as given, so callers must use the names the server
     * expects.
     */
    suspend fun saveUserFields(fields: Map<String, String>): Response<BaseResponse<PersonalInformationResponse>>

    suspend fun validateEmail(email: String, otpCode: String): Response<BaseResponse<ValidateEmailResponse>>

    suspend fun socialNetworkLogin(token: String): Response<BaseResponse<TaldaRelResponse>>

    suspend fun verifyEmailValidation(email: String, code: String): Response<BaseResponse<VerifyEmailValidationResponse>>

    suspend fun taldaRel(userInfo: UserInfoRequestAPIModel, token: String, accounts: List<String>): Response<BaseResponse<TaldaRelResponse>>

    suspend fun skipMerge(token: String): Response<BaseResponse<SkipMergeResponse>>

    suspend fun socialNetworkConnect(token: String): Response<BaseResponse<TaldaRelResponse>>

    /**
     * Checks a code against the identifier over the same channel that isPhone picked in
     * validateContact.
     */
    suspend fun sendValidationCode(identifier: String, code: String, isPhone: Boolean): Response<BaseResponse<ResultResponse>>

    suspend fun createAuthHash(identifier: String): Response<BaseResponse<CreateAuthHashResponse>>

    suspend fun findUser(identifier: String): Response<BaseResponse<FindUserResponse>>

    /**
     * gender is a numeric code, and the two booleans record consent to data processing and whether
     * the profile is activated.
     */
    suspend fun register(username: String, password: String, email: String, phoneNumber: String, gender: Int, firstName: String, lastName: String, birthDate: String, personalDataProcessing: Boolean, activateProfile: Boolean): Response<BaseResponse<RegisterResponse>>

    /**
     * lastName is the only nullable field, so a name update may omit it.
     */
    suspend fun updateUser(firstName: String, lastName: String?, gender: Int, birthDate: String, email: String): Response<BaseResponse<UpdateUserResponse>>
}
