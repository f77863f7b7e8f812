package auth.remote

import ge.tnet.superapp.features.auth.api.models.common.UserInfoRequestAPIModel
import java.util.LinkedHashMap

/**
 * Every call returns the backing service's result typed as Any, so callers must cast it to the
 * expected response type.
 */
interface AuthApi {
    suspend fun checkIdentifierAvailable(identifier: String): Any

    suspend fun getUserInfo(): Any

    suspend fun resetPassword(identifier: String, password: String, repeatPassword: String, code: String): Any

    suspend fun authWithHash(identifier: String, hash: String): Any

    suspend fun selectAccount(accountId: Int, profileExpiresIn: String, profilesExpiresIn: String): Any

    suspend fun validateContact(value: String, isPhone: Boolean): Any

    /**
     * LinkedHashMap keeps the fields in insertion order when they are handed on.
     */
    suspend fun saveUserFields(fields: LinkedHashMap<Int, String>): Any

    suspend fun validateEmail(email: String, otpCode: String): Any

    suspend fun socialNetworkLogin(token: String): Any

    suspend fun verifyEmailValidation(email: String, code: String): Any

    suspend fun taldaRel(userInfo: UserInfoRequestAPIModel, token: String, accounts: List<Int>): Any

    suspend fun skipMerge(token: String): Any

    suspend fun socialNetworkConnect(token: String): Any

    suspend fun sendValidationCode(identifier: String, code: String, isPhone: Boolean): Any

    suspend fun createAuthHash(identifier: String): Any

    suspend fun findUser(identifier: String): Any

    suspend fun register(username: String, password: String, email: String, phoneNumber: String, gender: Int, firstName: String, lastName: String, birthDate: String, personalDataProcessing: Boolean, activateProfile: Boolean): Any

    suspend fun updateUser(firstName: String, lastName: String, gender: Int, birthDate: String, email: String): Any
}
