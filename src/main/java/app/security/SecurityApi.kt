/*
 * Declares the account-security operations, removal URL lookup and password change, each
 * suspending and reporting its outcome as a Result rather than throwing.
 */
package app.security

import ge.tnet.superapp.features.settings.api.models.changePassword.response.ChangePasswordResponse
import ge.tnet.superapp.features.settings.api.models.removeAccount.RemoveAccountUrlResponse

interface SecurityApi {

    suspend fun getRemoveAccountUrl(): Result<RemoveAccountUrlResponse>

    suspend fun changePassword(
        currentPassword: String,
        newPassword: String,
        confirmPassword: String
    ): Result<ChangePasswordResponse>
}
