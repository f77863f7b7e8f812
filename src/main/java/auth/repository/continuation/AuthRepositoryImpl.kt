/*
 * Wraps the remote auth API in Result-returning suspend calls for sign-in, registration,
 * social-account linking, contact verification and profile updates. Each method calls one remote
 * endpoint and unwraps body().data on success. Error responses become a failed Result, either
 * through errorMapper or from the raw error body. Along the way, methods write the session access
 * token and phone-verified flag into TokenHolder and cache profile fields in UserPreferences.
 * getCurrentUser only makes its request once one of the sign-in or registration methods has stored
 * an access token.
 */
package auth.repository.continuation

import app.auth.api.AuthApi as AuthRepository
import auth.errors.MessageException
import auth.errors.OtpTimeOutException
import auth.errors.RetryException
import auth.errors.ServerException
import auth.errors.SignInException
import timber.log.Timber
import app.errors2.ErrorMapper
import phonevalidation.PhoneNumberValidator
import core.push.registration.FirebaseMessagingManager
import auth.remote.AuthApi
import auth.token.TokenHolder
import app.userprefs.UserPreferences

import ge.tnet.superapp.features.auth.api.models.auth.biometric.CreateAuthHashResponse
import ge.tnet.superapp.features.auth.api.models.auth.finduser.response.FindUserResponse
import ge.tnet.superapp.features.auth.api.models.auth.taldarel.response.TaldaRelResponse
import ge.tnet.superapp.features.auth.api.models.auth.selectaccount.response.SelectAccountResponse
import ge.tnet.superapp.features.auth.api.models.auth.skipmerge.response.SkipMergeResponse
import ge.tnet.superapp.features.auth.api.models.auth.updateuser.response.UpdateUserResponse
import ge.tnet.superapp.features.auth.api.models.auth.validate.email.response.ValidateEmailResponse
import ge.tnet.superapp.features.auth.api.models.auth.validate.email.verify.response.VerifyEmailValidationResponse
import ge.tnet.superapp.features.auth.api.models.common.UserInfoRequestAPIModel
import ge.tnet.superapp.features.auth.api.models.register.response.RegisterResponse
import ge.tnet.superapp.features.auth.api.models.user.MeResponse
import ge.tnet.superapp.features.auth.api.models.user.PersonalInformationResponse

/**
 * deviceId is fixed for the instance and is sent only by createAuthHash and getAccounts, so the
 * hash created by one can be paired with the same device by the other.
 */
internal class AuthRepositoryImpl(
    private val remoteDatasource: AuthApi,
    private val errorMapper: ErrorMapper,
    private val userPreferences: UserPreferences,
    private val tokenHolder: TokenHolder,
    private val firebaseMessagingManager: FirebaseMessagingManager,
    private val deviceId: String,
) : AuthRepository {

    /**
     * On an error response the raw error body text becomes the Throwable message, or "Unknown"
     * when there is no error body; errorMapper is not used here.
     */
    override suspend fun createAuthHash(): Result<CreateAuthHashResponse> =
        try {
            val response = remoteDatasource.createAuthHash(deviceId)

            if (response.isSuccessful) {
                // A successful response with a null body or null data throws NullPointerException
                // here, which the catch below turns into a failed Result; the same holds for every
                // try-wrapped method below.
                Result.success(response.body()!!.data!!)
            } else {
                Result.failure(Throwable(response.errorBody()?.string() ?: "Unknown"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }

    /**
     * Links a social-network account by connect token; on success saveSession stores the access
     * token only if the response carries a session with a token.
     */
    override suspend fun taldaRelByToken(connectToken: String): Result<TaldaRelResponse> =
        try {
            val response = remoteDatasource.socialNetworkConnect(connectToken)
            if (response.isSuccessful) {
                val result = response.body()!!.data
                saveSession(result!!)
                Result.success(result)
            } else {
                Result.failure(
                    errorMapper.toException(response, SignInException::class),
                )
            }
        } catch (e: Exception) {
            Result.failure(e)
        }

    /**
     * Works like taldaRelByToken but sends user info, merge token and the string list to the
     * taldaRel endpoint, then stores the session the same way.
     */
    override suspend fun taldaRelWithInfo(
        user_info: UserInfoRequestAPIModel,
        merge_token: String,
        list: List<String>,
    ): Result<TaldaRelResponse> = try {
        val response = remoteDatasource.taldaRel(user_info, merge_token, list)
        if (response.isSuccessful) {
            val result = response.body()!!.data
            saveSession(result!!)
            Result.success(result)
        } else {
            Result.failure(
                errorMapper.toException(response, SignInException::class),
            )
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * There is no try/catch here, so a network exception or a null body or data is thrown to the
     * caller instead of becoming a failed Result.
     */
    override suspend fun signInWithCredentials(contact: String, validation_code: String): Result<Boolean> {
        // The validator's verdict tells the endpoint whether contact is a phone number or another
        // identifier such as an e-mail.
        val isPhoneNumber = PhoneNumberValidator.isValidPhoneNumber(contact)
        val response = remoteDatasource.sendValidationCode(contact, validation_code, isPhoneNumber)
        return if (response.isSuccessful) {
            val result = response.body()!!.data!!.result
            // The server's boolean is written straight into the phone-verified flag, so a false
            // result also sets the flag to false.
            tokenHolder.setPhoneVerified(result)
            Result.success(result)
        } else {
            // Failures are mapped with three candidate exception types, ServerException,
            // RetryException and OtpTimeOutException.
            Result.failure(
                errorMapper.toException(
                    response,
                    ServerException::class,
                    RetryException::class,
                    OtpTimeOutException::class,
                ),
            )
        }
    }

    override suspend fun getCurrentUser(): Result<MeResponse> =
        try {
            // Without a stored access token, no request is made and the result fails with the
            // message "Not Authorized".
            val token = tokenHolder.getAccessToken(false)
            if (token != null) {
                val response = remoteDatasource.getUserInfo()
                if (response.isSuccessful) {
                    val me = response.body()!!.data!!
                    userPreferences.setUserId(me.uuid)
                    userPreferences.setFirstName(me.firstName)
                    // A missing last name is cached as an empty string, so preferences always
                    // receive a non-null value.
                    userPreferences.setLastName(me.lastName ?: "")
                    // The avatar is written only when the profile has an image, so an avatar
                    // cached earlier stays when the new profile has none.
                    me.profileImage?.let { userPreferences.setAvatar(it) }
                    // The push token is fetched only after the profile fields are cached, and only
                    // on a successful profile load.
                    FirebaseMessagingManager.fetchFirebaseToken(firebaseMessagingManager)
                    Result.success(me)
                } else {
                    Result.failure(
                        errorMapper.toException(response, SignInException::class),
                    )
                }
            } else {
                Result.failure(Throwable("Not Authorized"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }

    override suspend fun registerUser(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        gender: Int,
        birthDate: String,
        phoneNumber: String,
        personalNumber: String,
        isTermsAccepted: Boolean,
        isNewsletterEnabled: Boolean,
    ): Result<RegisterResponse> = try {
        val response = remoteDatasource.register(
            firstName,
            lastName,
            email,
            password,
            gender,
            birthDate,
            phoneNumber,
            personalNumber,
            isTermsAccepted,
            isNewsletterEnabled,
        )
        if (response.isSuccessful) {
            val register = response.body()!!.data!!
            // session is read without a null check, so a response without a session throws and is
            // returned as a failed Result.
            tokenHolder.saveAccessToken(register.session.access_token)
            Result.success(register)
        } else {
            Result.failure(
                errorMapper.toException(response, ServerException::class),
            )
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun signInWithPhone(
        phoneNumber: String,
        password: String,
        repeatPassword: String,
        code: String,
    ): Result<Boolean> = try {
        // Sends phone number, both passwords and the code to the password-reset endpoint and
        // returns its boolean; nothing is written to TokenHolder or UserPreferences.
        val response = remoteDatasource.resetPassword(phoneNumber, password, repeatPassword, code)
        if (response.isSuccessful) {
            val result = response.body()!!.data!!
            Result.success(result.result)
        } else {
            Result.failure(
                errorMapper.toException(response, ServerException::class),
            )
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun updateUser(
        firstName: String,
        lastName: String?,
        gender: Int,
        birthDate: String,
        personalNumber: String,
    ): Result<UpdateUserResponse> = try {
        // lastName may be null and is passed through as is; the updated profile is returned but
        // not copied into UserPreferences.
        val response = remoteDatasource.updateUser(firstName, lastName, gender, birthDate, personalNumber)
        if (response.isSuccessful) {
            Result.success(response.body()!!.data!!)
        } else {
            Result.failure(
                errorMapper.toException(response, SignInException::class),
            )
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun selectAccount(
        accountId: Int,
        uuid: String,
        device_hash: String,
    ): Result<SelectAccountResponse> =
        try {
            val response = remoteDatasource.selectAccount(accountId, uuid, device_hash)
            if (response.isSuccessful) {
                val result = response.body()!!.data!!
                // session is optional here, so saveAccessToken can receive null when the response
                // has no session.
                tokenHolder.saveAccessToken(result.session?.access_token)
                Result.success(result)
            } else {
                Result.failure(
                    errorMapper.toException(response, SignInException::class),
                )
            }
        } catch (e: Exception) {
            Result.failure(e)
        }

    override suspend fun requestPhoneCode(phoneNumber: String): Result<Boolean> =
        try {
            // Returns the server's boolean from the identifier-availability check;
            // checkEmailExistence reuses this method with an e-mail as the identifier.
            val response = remoteDatasource.checkIdentifierAvailable(phoneNumber)
            if (response.isSuccessful) {
                val result = response.body()!!.data!!
                Result.success(result.result)
            } else {
                Result.failure(
                    errorMapper.toException(response, ServerException::class),
                )
            }
        } catch (e: Exception) {
            Result.failure(e)
        }

    /** Registration's e-mail check: the same identifier check, failing when the e-mail has an account. */
    override suspend fun checkEmailExistence(email: String): Result<Boolean> = requestPhoneCode(email)

    override suspend fun getAccounts(): Result<SelectAccountResponse> =
        try {
            // The phone-verified flag is set to true before the request, so it stays true even
            // when the hash sign-in fails.
            tokenHolder.setPhoneVerified(true)
            // Signs in with this device's id and the easy hash held in UserPreferences, then
            // stores the returned access token, which may be null.
            val response = remoteDatasource.authWithHash(deviceId, userPreferences.getEasyHash())
            if (response.isSuccessful) {
                // This inner response holds the unwrapped data, not the HTTP response.
                val response = response.body()!!.data!!
                tokenHolder.saveAccessToken(response.session?.access_token)
                Result.success(response)
            } else {
                Result.failure(
                    Throwable(response.errorBody()?.string() ?: "Unknown"),
                )
            }
        } catch (e: Exception) {
            Result.failure(e)
        }

    override suspend fun validateEmail(
        email: String,
        password: String,
    ): Result<ValidateEmailResponse> =
        try {
            val response = remoteDatasource.validateEmail(
                email,
                password,
            )
            if (response.isSuccessful) {
                Result.success(response.body()!!.data!!)
            } else {
                // Failures are mapped with SignInException, MessageException or
                // OtpTimeOutException as candidates.
                Result.failure(
                    errorMapper.toException(
                        response,
                        SignInException::class,
                        MessageException::class,
                        OtpTimeOutException::class,
                    ),
                )
            }
        } catch (e: Exception) {
            Result.failure(e)
        }

    override suspend fun getPersonalInformation(
        phoneNumber: String,
        otpCode: String,
    ): Result<PersonalInformationResponse> =
        try {
            // The keys phone_number and sms_code are the field names the saveUserFields endpoint
            // receives.
            val params = mapOf(
                "phone_number" to phoneNumber,
                "sms_code" to otpCode,
            )
            val response = remoteDatasource.saveUserFields(params)
            if (response.isSuccessful) {
                val result = response.body()!!.data!!
                Result.success(result)
            } else {
                // As in createAuthHash, the raw error body or "Unknown" becomes the failure
                // message.
                Result.failure(Throwable(response.errorBody()?.string() ?: "Unknown"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }

    override suspend fun findUser(identifier: String): Result<FindUserResponse> =
        try {
            val response = remoteDatasource.findUser(identifier = identifier)
            if (response.isSuccessful) {
                val result = response.body()!!.data!!
                Result.success(result)
            } else {
                Result.failure(
                    errorMapper.applyIdentifierMessage(
                        exception = errorMapper.toException(response, SignInException::class),
                        identifier = identifier,
                    ),
                )
            }
        } catch (e: Exception) {
            Result.failure(e)
        }

    override suspend fun verifyEmailValidation(otp: String, uuid: String): Result<VerifyEmailValidationResponse> =
        try {
            val response = remoteDatasource.verifyEmailValidation(otp, uuid)
            if (response.isSuccessful) {
                val result = response.body()!!.data!!
                // A successful e-mail verification also stores the access token from the optional
                // session.
                tokenHolder.saveAccessToken(result.session?.access_token)
                Result.success(result)
            } else {
                Result.failure(
                    errorMapper.toException(response, RetryException::class),
                )
            }
        } catch (e: Exception) {
            Result.failure(e)
        }

    /**
     * As in signInWithCredentials, there is no try/catch, so exceptions reach the caller directly.
     */
    override suspend fun requestEmailCode(contact: String): Result<Int> {
        val isPhoneNumber = PhoneNumberValidator.isValidPhoneNumber(contact)
        val response = remoteDatasource.validateContact(contact, isPhoneNumber)
        return if (response.isSuccessful) {
            // Returns retry_in from the response data as the Result value.
            val result = response.body()!!.data!!.retry_in
            Result.success(result)
        } else {
            Result.failure(
                errorMapper.toException(
                    response,
                    OtpTimeOutException::class,
                ),
            )
        }
    }

    override suspend fun skipMerge(mergeToken: String): Result<SkipMergeResponse> =
        try {
            val response = remoteDatasource.skipMerge(mergeToken)
            if (response.isSuccessful) {
                val result = response.body()!!.data!!
                // session and user_info are read without null checks; the access token and the
                // phone-verified flag both come from this one response.
                tokenHolder.saveAccessToken(result.session.access_token)
                tokenHolder.setPhoneVerified(result.user_info.phone_number_verified)
                Result.success(result)
            } else {
                Result.failure(
                    errorMapper.toException(response, SignInException::class),
                )
            }
        } catch (e: Exception) {
            Result.failure(e)
        }

    override suspend fun retryMerge(mergeToken: String): Result<TaldaRelResponse> =
        try {
            // Calls the social-network login endpoint with the merge token and stores the session
            // through saveSession like the other linking calls.
            val response = remoteDatasource.socialNetworkLogin(mergeToken)
            if (response.isSuccessful) {
                val result = response.body()!!.data!!
                saveSession(result!!)
                Result.success(result)
            } else {
                Result.failure(
                    errorMapper.toException(response, SignInException::class),
                )
            }
        } catch (e: Exception) {
            Result.failure(e)
        }

    /**
     * Both session and access_token are optional; when either is null nothing is saved and nothing
     * is logged.
     */
    fun saveSession(result: TaldaRelResponse) {
        result.session?.let {
            it.access_token?.let {
                // Timber.tag applies only to the next log call, so the verbose message below is
                // logged under "SecuredData"; only the fact of saving is logged, not the token.
                Timber.tag("SecuredData")
                Timber.v("Saved access_token")
                tokenHolder.saveAccessToken(it)
            }
        }
    }
}
