/*
 * Runs one social sign-in retry step and records its outcome in the sign-in screen state that the
 * caller shares. Invoking it sets the state to loading and calls an auth repository method on the
 * handler, chosen by auth type. On success it passes the response, identifier and secret to the
 * handler's next-action logic. On failure it writes the error into the state.
 */
package accountselection

import auth.errors.SignInException
import auth.signin.SignInScreenState
import ge.tnet.superapp.core.data.models.ResponseError
import ge.tnet.superapp.core.navigation.models.auth.AuthType
import ge.tnet.superapp.core.navigation.models.auth.SocialAuthError
import ge.tnet.superapp.core.ui.models.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class SocialAuthInvokeContinuation(
    private val state: MutableStateFlow<SignInScreenState>,
    private val authType: AuthType,
    private val handler: AuthFlowHandler,
    private val token: String,
    private val identifier: String,
    private val secret: String?
) {

    suspend operator fun invoke() {
        // Loading is set before the suspend call, so the screen shows progress while the call
        // runs.
        state.update { it.copy(uiState = UiState.Loading) }

        // Only FACEBOOK goes to retryMerge; every other auth type uses taldaRelByToken with the
        // same token.
        val result = if (authType == AuthType.FACEBOOK) {
            handler.authRepository.retryMerge(token)
        } else {
            handler.authRepository.taldaRelByToken(token)
        }

        result
            .onSuccess { response ->
                handler.handleNextAction(response, state, identifier, secret)
            }
            .onFailure { exception ->
                state.update { prev ->
                    prev.copy(
                        uiState = UiState.Error(exception),
                        socialAuthError = if (exception is SignInException &&
                            exception.field == ResponseError.ErrorField.email
                        ) {
                            SocialAuthError.MISSING_EMAIL
                        } else {
                            SocialAuthError.OTHER
                        }
                    )
                }
            }
    }
}
