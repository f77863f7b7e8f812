/*
 * Holds the password reset screen's state: the entered identifier, whether the user may proceed or
 * a bottom sheet should show, the identifier input's state and the overall UI state, with a
 * hand-written toString.
 */
package auth.passwordreset.state

import ge.tnet.superapp.core.ui.models.InputState
import ge.tnet.superapp.core.ui.models.UiState

data class PasswordResetScreenState(
    val identifier: String,

    val canProceed: Boolean,
    val shouldShowBottomSheet: Boolean,

    val userIdentifierState: InputState.Text,
    val uiState: UiState,
) {
    // The debug output labels the identifier as "a".
    override fun toString(): String =
        "PasswordResetScreenState(a=" + identifier + ", canProceed=" + canProceed +
            ", shouldShowBottomSheet=" + shouldShowBottomSheet +
            ", userIdentifierState=" + userIdentifierState + ", uiState=" + uiState + ")"
}
