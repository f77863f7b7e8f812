/*
 * Implements AuthApi by forwarding each call to one of four Retrofit services: the auth,
 * validation, registration and current-user endpoints. Each method builds the matching request
 * body from its arguments, or passes them straight through, and returns the service's Response as
 * it is. Return types are inferred from the service methods, so they have to stay compatible with
 * the types the interface declares. The class keeps no state, and its calls do not depend on one
 * another.
 */
package auth.remote

import app.network.AuthApi as AuthService
import app.network.MeApi
import app.network.RegisterApi
import app.network.ValidationApi
import ge.tnet.superapp.features.auth.api.models.auth.biometric.AuthWithHashRequestBody
import ge.tnet.superapp.features.auth.api.models.auth.biometric.CreateAuthHashRequestBody
import ge.tnet.superapp.features.auth.api.models.auth.finduser.request.FindUserRequestBody
import ge.tnet.superapp.features.auth.api.models.auth.taldarel.request.TaldaRelRequestBody
import ge.tnet.superapp.features.auth.api.models.auth.resetpassword.request.ResetPasswordRequestBody
import ge.tnet.superapp.features.auth.api.models.auth.selectaccount.request.SelectAccountRequestBody
import ge.tnet.superapp.features.auth.api.models.auth.skipmerge.request.SkipMergeRequestBody
import ge.tnet.superapp.features.auth.api.models.auth.social.network.SocialNetworkRequestBody
import ge.tnet.superapp.features.auth.api.models.auth.updateuser.request.UpdateUserRequestBody
import ge.tnet.superapp.features.auth.api.models.auth.validate.email.verify.request.VerifyEmailValidationRequestBody
import ge.tnet.superapp.features.auth.api.models.common.UserInfoRequestAPIModel
import ge.tnet.superapp.features.auth.api.models.register.identifieravailable.request.IdentifierAvailableRequestBody
import ge.tnet.superapp.features.auth.api.models.register.request.RegisterRequestBody
import ge.tnet.superapp.features.auth.api.models.validate.email.request.ValidateEmailRequestBody
import ge.tnet.superapp.features.auth.api.models.validate.phone.request.ValidatePhoneRequestBody

/**
 * The constructor receives the four service clients, and every method reaches the network only
 * through them.
 */
internal class AuthApiImpl(
    private val auth: AuthService,
    private val validate: ValidationApi,
    private val register: RegisterApi,
    private val user: MeApi,
) : AuthApi {
    override suspend fun checkIdentifierAvailable(
        identifier: String
    ) = register.checkIdentifierAvailable(
        IdentifierAvailableRequestBody(
            identifier = identifier
        )
    )

    /**
     * Takes no arguments, so which user is returned depends on the session the service client
     * sends.
     */
    override suspend fun getUserInfo() = user.getMe()

    /**
     * The body takes its arguments by position in the order identifier, code, password,
     * repeatPassword, which is not the parameter order here, so reordering either list silently
     * swaps the values.
     */
    override suspend fun resetPassword(identifier: String, password: String, repeatPassword: String, code: String) = auth.resetPassword(
        ResetPasswordRequestBody(
            identifier,
            code,
            password,
            repeatPassword,
        )
    )

    /**
     * Maps to the service's authorizeByHash endpoint, using a hash that createAuthHash produced
     * earlier.
     */
    override suspend fun authWithHash(identifier: String, hash: String) = auth.authorizeByHash(
        AuthWithHashRequestBody(
            identifier,
            hash,
        )
    )

    override suspend fun selectAccount(accountId: Int, profileExpiresIn: String, profilesExpiresIn: String) = auth.selectAccount(
        SelectAccountRequestBody(
            accountId,
            profileExpiresIn,
            profilesExpiresIn,
        )
    )

    /**
     * Each call makes exactly one request: a phone body when isPhone is true, an email body
     * otherwise.
     */
    override suspend fun validateContact(value: String, isPhone: Boolean) = if (isPhone) {
        validate.requestPhoneValidation(
            ValidatePhoneRequestBody(
                value,
            )
        )
    } else {
        // The validation package supplies this ValidateEmailRequestBody through the import, not
        // the one used by validateEmail below.
        validate.requestEmailValidation(
            ValidateEmailRequestBody(
                email = value,
            )
        )
    }

    /**
     * The map is handed to the service without being copied into a request body.
     */
    override suspend fun saveUserFields(fields: Map<String, String>) = user.updatePersonalInformation(
        fields
    )

    /**
     * The class is fully qualified because its simple name clashes with the imported
     * validation-package body of the same name.
     */
    override suspend fun validateEmail(email: String, otpCode: String) = auth.validateEmail(
        ge.tnet.superapp.features.auth.api.models.auth.validate.email.request.ValidateEmailRequestBody(
            email,
            otpCode,
        )
    )

    /**
     * The social token goes to the service's loginWithFacebook endpoint.
     */
    override suspend fun socialNetworkLogin(token: String) = auth.loginWithFacebook(
        SocialNetworkRequestBody(
            token = token,
        )
    )

    /**
     * This parameter is named otpCode while the interface names it code, so named-argument callers
     * must use the interface's name.
     */
    override suspend fun verifyEmailValidation(email: String, otpCode: String) = auth.verifyEmailValidation(
        VerifyEmailValidationRequestBody(
            email,
            otpCode,
        )
    )

    override suspend fun taldaRel(userInfo: UserInfoRequestAPIModel, token: String, accounts: List<String>) = auth.taldaRel(
        TaldaRelRequestBody(
            userInfo,
            token,
            accounts,
        )
    )

    override suspend fun skipMerge(token: String) = auth.skipMerge(
        SkipMergeRequestBody(
            token,
        )
    )

    /**
     * Uses the same SocialNetworkRequestBody as socialNetworkLogin but sends it to
     * loginWithGoogle.
     */
    override suspend fun socialNetworkConnect(token: String) = auth.loginWithGoogle(
        SocialNetworkRequestBody(
            token = token,
        )
    )

    /**
     * No request body is built here: identifier and code go to the validation service as two plain
     * arguments.
     */
    override suspend fun sendValidationCode(
        identifier: String,
        code: String,
        isPhone: Boolean
    ) = if (isPhone) {
        // A phone check goes to validatePhoneCode, and any other check goes to validateEmailCode.
        validate.validatePhoneCode(identifier, code)
    } else {
        validate.validateEmailCode(identifier, code)
    }

    override suspend fun createAuthHash(identifier: String) = auth.createAuthHash(
        CreateAuthHashRequestBody(
            identifier,
        )
    )

    override suspend fun findUser(identifier: String) = auth.findUser(
        FindUserRequestBody(
            identifier = identifier,
        )
    )

    /**
     * The arguments reach RegisterRequestBody in the same positional order as the parameters, so
     * the two lists must change together.
     */
    override suspend fun register(
        username: String,
        password: String,
        email: String,
        phoneNumber: String,
        gender: Int,
        firstName: String,
        lastName: String,
        birthDate: String,
        personalDataProcessing: Boolean,
        activateProfile: Boolean
    ) = register.register(
        RegisterRequestBody(
            username,
            password,
            email,
            phoneNumber,
            gender,
            firstName,
            lastName,
            birthDate,
            personalDataProcessing,
            activateProfile,
        )
    )

    /**
     * The nullable lastName is passed through, so null reaches the body unchanged.
     */
    override suspend fun updateUser(firstName: String, lastName: String?, gender: Int, birthDate: String, email: String) = auth.updateUser(
        UpdateUserRequestBody(
            firstName,
            lastName,
            gender,
            birthDate,
            email,
        )
    )

}
