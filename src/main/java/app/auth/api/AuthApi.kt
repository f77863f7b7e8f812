package app.auth.api

import ge.tnet.superapp.features.auth.api.models.auth.biometric.CreateAuthHashResponse
import ge.tnet.superapp.features.auth.api.models.auth.finduser.response.FindUserResponse
import ge.tnet.superapp.features.auth.api.models.auth.selectaccount.response.SelectAccountResponse
import ge.tnet.superapp.features.auth.api.models.auth.skipmerge.response.SkipMergeResponse
import ge.tnet.superapp.features.auth.api.models.auth.taldarel.response.TaldaRelResponse
import ge.tnet.superapp.features.auth.api.models.auth.updateuser.response.UpdateUserResponse
import ge.tnet.superapp.features.auth.api.models.auth.validate.email.response.ValidateEmailResponse
import ge.tnet.superapp.features.auth.api.models.auth.validate.email.verify.response.VerifyEmailValidationResponse
import ge.tnet.superapp.features.auth.api.models.common.UserInfoRequestAPIModel
import ge.tnet.superapp.features.auth.api.models.register.response.RegisterResponse
import ge.tnet.superapp.features.auth.api.models.user.MeResponse
import ge.tnet.superapp.features.auth.api.models.user.PersonalInformationResponse

/**
 * The sign-in and account calls as the auth screens use them, implemented by
 * `auth.repository.continuation.AuthRepositoryImpl`. Each returns a Result whose failure is one of
 * the auth exceptions (SignInException, ServerException, RetryException, OtpTimeOutException,
 * MessageException); calls that open a session store its token, and the callers store whether the
 * phone number is verified.
 */
interface AuthApi {
    suspend fun findUser(identifier: String): Result<FindUserResponse>

    suspend fun selectAccount(userId: Int, password: String, hash: String): Result<SelectAccountResponse>

    suspend fun getCurrentUser(): Result<MeResponse>

    /** Sends a one-time code to a phone number or an e-mail; answers the seconds until a resend. */
    suspend fun requestEmailCode(identifier: String): Result<Int>

    /** Checks that no account has this identifier yet (fails with ServerException otherwise). */
    suspend fun requestPhoneCode(identifier: String): Result<Boolean>

    /** Checks a code sent to a phone number or an e-mail; a checked phone counts as verified. */
    suspend fun signInWithCredentials(identifier: String, code: String): Result<Boolean>

    /** Fails with ServerException when the e-mail already has an account. */
    suspend fun checkEmailExistence(email: String): Result<Boolean>

    suspend fun registerUser(
        email: String,
        username: String,
        password: String,
        repeatPassword: String,
        gender: Int,
        birthDate: String,
        phoneNumber: String,
        smsCode: String,
        profilingPermitted: Boolean,
        termsOfUsePermitted: Boolean,
    ): Result<RegisterResponse>

    /** Resets the password of the account behind an e-mail with the code sent to it. */
    suspend fun signInWithPhone(identifierBase64: String, newPassword: String, repeatPassword: String, code: String): Result<Boolean>

    suspend fun updateUser(
        normalizedRawPhoneNumber: String,
        verificationCode: String?,
        gender: Int,
        birthDate: String,
        username: String,
    ): Result<UpdateUserResponse>

    suspend fun getPersonalInformation(activationCode: String, field: String): Result<PersonalInformationResponse>

    suspend fun validateEmail(email: String, mergeToken: String): Result<ValidateEmailResponse>

    suspend fun verifyEmailValidation(emailCode: String, mergeToken: String): Result<VerifyEmailValidationResponse>

    suspend fun taldaRelWithInfo(userInfo: UserInfoRequestAPIModel, mergeToken: String, platforms: List<String>): Result<TaldaRelResponse>

    suspend fun skipMerge(mergeToken: String): Result<SkipMergeResponse>

    /** Google sign-in with the provider's token. */
    suspend fun taldaRelByToken(token: String): Result<TaldaRelResponse>

    /** Facebook sign-in with the provider's token. */
    suspend fun retryMerge(token: String): Result<TaldaRelResponse>

    /** Biometric sign-in with the hash this device stored. */
    suspend fun getAccounts(): Result<SelectAccountResponse>

    /** While signed in: a hash for this device that getAccounts signs in with later. */
    suspend fun createAuthHash(): Result<CreateAuthHashResponse>
}
