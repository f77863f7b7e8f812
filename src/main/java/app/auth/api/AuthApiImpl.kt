package app.auth.api

import app.errors2.ErrorMapper
import app.network.MeApi
import app.network.RegisterApi
import app.network.ValidationApi
import app.userprefs.UserPreferences
import auth.errors.MessageException
import auth.errors.OtpTimeOutException
import auth.errors.RetryException
import auth.errors.ServerException
import auth.errors.SignInException
import auth.token.TokenHolder
import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.features.auth.api.models.auth.biometric.AuthWithHashRequestBody
import ge.tnet.superapp.features.auth.api.models.auth.biometric.CreateAuthHashRequestBody
import ge.tnet.superapp.features.auth.api.models.auth.finduser.request.FindUserRequestBody
import ge.tnet.superapp.features.auth.api.models.auth.resetpassword.request.ResetPasswordRequestBody
import ge.tnet.superapp.features.auth.api.models.auth.selectaccount.request.SelectAccountRequestBody
import ge.tnet.superapp.features.auth.api.models.auth.skipmerge.request.SkipMergeRequestBody
import ge.tnet.superapp.features.auth.api.models.auth.social.network.SocialNetworkRequestBody
import ge.tnet.superapp.features.auth.api.models.auth.taldarel.request.TaldaRelRequestBody
import ge.tnet.superapp.features.auth.api.models.auth.updateuser.request.UpdateUserRequestBody
import ge.tnet.superapp.features.auth.api.models.auth.validate.email.verify.request.VerifyEmailValidationRequestBody
import ge.tnet.superapp.features.auth.api.models.common.SessionAPIModel
import ge.tnet.superapp.features.auth.api.models.common.UserInfoRequestAPIModel
import ge.tnet.superapp.features.auth.api.models.common.UserInfoResponseAPIModel
import ge.tnet.superapp.features.auth.api.models.register.identifieravailable.request.IdentifierAvailableRequestBody
import ge.tnet.superapp.features.auth.api.models.register.request.RegisterRequestBody
import ge.tnet.superapp.features.auth.api.models.validate.email.request.ValidateEmailRequestBody
import ge.tnet.superapp.features.auth.api.models.validate.phone.request.ValidatePhoneRequestBody
import retrofit2.Response
import util.validation.isPhoneNumber
import kotlin.reflect.KClass
import app.network.AuthApi as AuthService
import ge.tnet.superapp.features.auth.api.models.auth.validate.email.request.ValidateEmailRequestBody as MergeEmailRequestBody

/**
 * [AuthApi] over the app's auth, validation, registration and me services. A call that opens a
 * session keeps its token in [tokenHolder] together with whether the phone number is verified;
 * error answers become the auth exceptions through [errorMapper].
 */
class AuthApiImpl(
    private val auth: AuthService,
    private val validation: ValidationApi,
    private val register: RegisterApi,
    private val me: MeApi,
    private val errorMapper: ErrorMapper,
    private val tokenHolder: TokenHolder,
    private val userPreferences: UserPreferences,
    private val deviceId: suspend () -> String,
) : AuthApi {

    private suspend fun <T> call(
        vararg errors: KClass<out Exception>,
        request: suspend () -> Response<BaseResponse<T>>,
    ): Result<T> = try {
        val response = request()
        val data = response.body()?.data
        if (response.isSuccessful && data != null) Result.success(data)
        else Result.failure(errorMapper.toException(response, *errors))
    } catch (e: Exception) {
        Result.failure(e)
    }

    private fun saveSession(session: SessionAPIModel?, userInfo: UserInfoResponseAPIModel?) {
        session?.let { tokenHolder.saveAccessToken(it.access_token) }
        userInfo?.let { tokenHolder.setPhoneNumberVerified(it.phone_number_verified) }
    }

    override suspend fun findUser(identifier: String) =
        call(SignInException::class) { auth.findUser(FindUserRequestBody(identifier)) }

    override suspend fun selectAccount(userId: Int, password: String, hash: String) =
        call(SignInException::class) { auth.selectAccount(SelectAccountRequestBody(userId, password, hash)) }
            .onSuccess { saveSession(it.session, it.user_info) }

    override suspend fun getCurrentUser() =
        if (tokenHolder.getAccessToken(false) == null) {
            Result.failure(Throwable("Not Authorized"))
        } else {
            call(SignInException::class) { me.getMe() }.onSuccess { user ->
                userPreferences.setUserId(user.uuid)
                userPreferences.setFirstName(user.firstName)
                userPreferences.setLastName(user.lastName ?: "")
                user.profileImage?.let { userPreferences.setAvatar(it) }
            }
        }

    override suspend fun requestEmailCode(identifier: String) =
        call(ServerException::class, OtpTimeOutException::class) {
            if (identifier.isPhoneNumber()) validation.requestPhoneValidation(ValidatePhoneRequestBody(identifier))
            else validation.requestEmailValidation(ValidateEmailRequestBody(identifier))
        }.map { it.retry_in }

    override suspend fun requestPhoneCode(identifier: String) = requestEmailCode(identifier)

    override suspend fun signInWithCredentials(identifier: String, code: String): Result<Boolean> {
        val isPhone = identifier.isPhoneNumber()
        return call(ServerException::class, RetryException::class, OtpTimeOutException::class) {
            if (isPhone) validation.validatePhoneCode(identifier, code) else validation.validateEmailCode(identifier, code)
        }.map { it.result }.onSuccess { if (isPhone) tokenHolder.setPhoneVerified(it) }
    }

    override suspend fun checkEmailExistence(email: String) =
        call(ServerException::class) { register.checkIdentifierAvailable(IdentifierAvailableRequestBody(email)) }.map { it.result }

    override suspend fun registerUser(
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
    ) = call(ServerException::class) {
        register.register(
            RegisterRequestBody(
                email, username, password, repeatPassword, gender, birthDate, phoneNumber, smsCode,
                rules = termsOfUsePermitted, privacyPolicy = profilingPermitted,
            ),
        )
    }.onSuccess { saveSession(it.session, it.user_info) }

    override suspend fun signInWithPhone(identifierBase64: String, newPassword: String, repeatPassword: String, code: String) =
        call(ServerException::class) {
            auth.resetPassword(ResetPasswordRequestBody(identifierBase64, code, newPassword, repeatPassword))
        }.map { it.result }

    override suspend fun updateUser(
        normalizedRawPhoneNumber: String,
        verificationCode: String?,
        gender: Int,
        birthDate: String,
        username: String,
    ) = call(SignInException::class) {
        auth.updateUser(UpdateUserRequestBody(normalizedRawPhoneNumber, verificationCode, gender, birthDate, username))
    }.onSuccess { saveSession(it.session, it.userInfo) }

    override suspend fun getPersonalInformation(activationCode: String, field: String) =
        call(ServerException::class) { me.updatePersonalInformation(mapOf(field to activationCode)) }

    override suspend fun validateEmail(email: String, mergeToken: String) =
        call(SignInException::class, MessageException::class, OtpTimeOutException::class) {
            auth.validateEmail(MergeEmailRequestBody(email, mergeToken))
        }

    override suspend fun verifyEmailValidation(emailCode: String, mergeToken: String) =
        call(SignInException::class, RetryException::class) {
            auth.verifyEmailValidation(VerifyEmailValidationRequestBody(emailCode, mergeToken))
        }.onSuccess { saveSession(it.session, it.user_info) }

    override suspend fun taldaRelWithInfo(userInfo: UserInfoRequestAPIModel, mergeToken: String, platforms: List<String>) =
        call(SignInException::class, RetryException::class) {
            auth.taldaRel(TaldaRelRequestBody(userInfo, mergeToken, platforms))
        }.onSuccess { saveSession(it.session, it.user_info) }

    override suspend fun skipMerge(mergeToken: String) =
        call(SignInException::class) { auth.skipMerge(SkipMergeRequestBody(mergeToken)) }
            .onSuccess { saveSession(it.session, it.user_info) }

    override suspend fun taldaRelByToken(token: String) =
        call(SignInException::class) { auth.loginWithGoogle(SocialNetworkRequestBody(token)) }
            .onSuccess { saveSession(it.session, it.user_info) }

    override suspend fun retryMerge(token: String) =
        call(SignInException::class) { auth.loginWithFacebook(SocialNetworkRequestBody(token)) }
            .onSuccess { saveSession(it.session, it.user_info) }

    override suspend fun getAccounts() =
        call(SignInException::class) {
            auth.authorizeByHash(AuthWithHashRequestBody(deviceId(), userPreferences.getEasyHash()))
        }.onSuccess { saveSession(it.session, it.user_info) }

    override suspend fun createAuthHash() =
        call { auth.createAuthHash(CreateAuthHashRequestBody(deviceId())) }
}
