package auth.otp

import app.auth.api.AuthApi
import bt.OTPScreenState as OtpScreenState
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.auth.presentation.otp.vm.OTPScreenViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Recovers from an invalid merge token by looking up the accounts
 * of the current user and selecting the first one.
 */
class InvalidMergeTokenHandler(
    private val repository: AuthApi
) {
    /** The screen state holder, set after construction. */
    lateinit var state: MutableStateFlow<OtpScreenState>

    /**
     * Attempts to recover from an invalid merge token exception.
     * On success, calls [callback] with a new merge token.
     * On failure, updates the state with the error; a missing
     * account is thrown as a plain [Throwable] and is not handled here.
     */
    suspend fun handleInvalidMergeTokenException(
        mergeToken: String,
        callback: suspend (String) -> Unit
    ) {
        // An uninitialised state also lands in the catch, because that failure is an Exception.
        try {
            val currentState = state.value
            val findResponse = repository.findUser(
                currentState.userIdentifier
            ).getOrThrow()
            // Only the first account is tried. The Throwable thrown when there is none is not an
            // Exception, so it escapes this catch.
            val firstAccount = findResponse.accounts.firstOrNull()
                ?: throw Throwable("Got No Account")
            val selectResponse = repository.selectAccount(
                firstAccount.user_id,
                mergeToken,
                firstAccount.hash
            ).getOrThrow()
            // A null account_merging throws NullPointerException, which is caught and shown as the
            // error state.
            val newMergeToken = selectResponse.account_merging!!.merge_token
            // This runs inside the try, so exceptions from the callback, other than cancellation,
            // also become the error state.
            callback(newMergeToken)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            state.update { it.copy(state = UiState.Error(e)) }
        }
    }
}
