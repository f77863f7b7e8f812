package auth.signin

import ge.tnet.superapp.core.navigation.models.auth.AuthType
import ge.tnet.superapp.core.navigation.models.auth.SocialAuthError
import ge.tnet.superapp.core.ui.models.InputState
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.auth.api.models.common.AccountAPIModel

/**
 * Represents the state of the sign-in screen.
 *
 * @property uiState The result or status of an action performed in the UI.
 * @property userIdentifierState The current state of the user identifier input field in the UI.
 * @property passwordState The current state of the password input field in the UI.
 * @property account Represents the API account model, if known.
 * @property canProceed Indicates whether the user can proceed based on the input data.
 * @property authType Indicates how the user signs in.
 * @property socialAuthError Error state of social authentication in the UI.
 * @property destination Represents the destination for NavHost.
 * @property popUpToRoute Represents the popUpTo for NavHost.
 */
data class SignInScreenState(
    val uiState: UiState,
    val userIdentifierState: InputState.Text,
    val passwordState: InputState.Password?,
    val account: AccountAPIModel?,
    val canProceed: Boolean,
    val authType: AuthType,
    val socialAuthError: SocialAuthError,
    val destination: String,
    val popUpToRoute: String
)
