/*
 * Implements the security operations on top of the account API and turns each HTTP response into a
 * Result. A successful body is unwrapped from its BaseResponse envelope and cast to the expected
 * response type, while an unsuccessful one becomes a failure. Any exception other than
 * cancellation is caught and returned as a failure.
 */
package app.security

import app.settings.api.AccountApi
import components.RetainedComponentHolder
import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.features.settings.api.models.changePassword.SettingsExceptionMapper
import ge.tnet.superapp.features.settings.api.models.changePassword.exceptions.ChangePasswordException
import ge.tnet.superapp.features.settings.api.models.changePassword.request.ChangePasswordRequestBody
import ge.tnet.superapp.features.settings.api.models.changePassword.response.ChangePasswordResponse
import ge.tnet.superapp.features.settings.api.models.removeAccount.RemoveAccountUrlResponse
import preferences.AppPreferences
import kotlin.coroutines.cancellation.CancellationException

class SecurityRepositoryImpl(
    private val apiService: RetainedComponentHolder<AccountApi>,
    private val exceptionMapper: SettingsExceptionMapper,
    private val appPreferences: AppPreferences
) : SecurityApi {
    override suspend fun getRemoveAccountUrl(): Result<RemoveAccountUrlResponse> = try {
        apiService
            .component
            .getDeleteAccountUrl()
            .let { apiResponse ->
                if (apiResponse.isSuccessful) {
                    // A null body, a body that is not a BaseResponse, or data of another type
                    // throws here, and the generic catch returns it as a failure.
                    Result.success(
                        (apiResponse.body()!! as? BaseResponse<*>)!!.data as RemoveAccountUrlResponse
                    )
                } else {
                    // The raw error body text becomes the message, or "Unknown" when there is no
                    // error body.
                    Result.failure(Throwable(apiResponse.errorBody()?.string() ?: "Unknown"))
                }
            }
    } catch (exception: CancellationException) {
        // Cancellation is rethrown so the calling coroutine still stops instead of receiving a
        // failure Result.
        throw exception
    } catch (exception: Exception) {
        Result.failure(exception)
    }

    override suspend fun changePassword(
        currentPassword: String,
        newPassword: String,
        confirmPassword: String
    ): Result<ChangePasswordResponse> = try {
        apiService.component.changePassword(
            ChangePasswordRequestBody(currentPassword, newPassword, confirmPassword)
        ).let { apiResponse ->
            if (apiResponse.isSuccessful) {
                val data = (apiResponse.body()!! as BaseResponse<*>).data!! as ChangePasswordResponse
                // Stored preferences are cleared only after the response data has been extracted,
                // so a malformed success body leaves them intact.
                appPreferences.clear()
                Result.success(data)
            } else {
                // The error response and the ChangePasswordException class are passed to the
                // mapper, and its result becomes the failure.
                val exception = exceptionMapper.map(apiResponse, ChangePasswordException::class)
                Result.failure(exception)
            }
        }
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        Result.failure(exception)
    }
}
