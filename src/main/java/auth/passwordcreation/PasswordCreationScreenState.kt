package auth.passwordcreation

import ge.tnet.superapp.core.data.model.FlowType
import ge.tnet.superapp.core.ui.models.UiState

/**
 * Represents the state of the password creation screen.
 *
 * @property password The current password entered by the user.
 * @property confirmPassword The confirmation of the password entered by the user.
 * @property state The UI state that indicates the result or status of actions.
 * @property passwordInputEnabled if password input is enabled
 * @property confirmPasswordInputEnabled if confirm password is enabled
 * @property passwordInitiallyVisible if password is visible at beginning, can be false
 * @property confirmPasswordInitiallyVisible if confirm password is visible at beginning, can be false
 * @property flowType type [FlowType]
 */
data class PasswordCreationScreenState(
    val password: String = "",
    val confirmPassword: String = "",
    val state: UiState = UiState.OK,
    val passwordInputEnabled: Boolean = true,
    val confirmPasswordInputEnabled: Boolean = true,
    val passwordInitiallyVisible: Boolean = false,
    val confirmPasswordInitiallyVisible: Boolean = false,
    val flowType: FlowType = FlowType.REGISTRATION
)
