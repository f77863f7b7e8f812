/*
 * Immutable snapshot of the passcode screen, holding the load status, the easy-access button kind,
 * the passcode mode, the entered digits and the user's name and avatar.
 */
package passcode.state

import ge.tnet.superapp.core.navigation.models.misc.PasscodeType
import ge.tnet.superapp.core.ui.components.inAppNumPad.state.LeftAdditionalButtonType
import ge.tnet.superapp.core.ui.models.UiState

data class PasscodeScreenState(
    val uiState: UiState,
    val easyAccessType: LeftAdditionalButtonType,
    val passcodeType: PasscodeType,
    val enteredPasscode: String,
    val passcodeCreation: String?,
    val fullName: String,
    val avatarUrl: String
)
