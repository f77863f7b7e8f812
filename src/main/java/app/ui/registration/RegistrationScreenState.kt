package app.ui.registration

import ge.tnet.superapp.core.ui.models.UiState

/**
 * Immutable registration form state. The defaults give an empty email, an OK status, an enabled
 * input, both boxes unchecked and canProceed false.
 */
data class RegistrationScreenState(
    val email: String = "",
    val state: UiState = UiState.OK,
    val emailInputEnabled: Boolean = true,
    val isPermissionsChecked: Boolean = false,
    val isConfidentialityPolicyChecked: Boolean = false,
    val canProceed: Boolean = false
)
