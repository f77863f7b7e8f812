package email.update

import ge.tnet.superapp.core.ui.models.InputState
import ge.tnet.superapp.core.ui.models.UiState

/**
 * Holds the update-email screen's userIdentifier, new-email input, load state and whether
 * proceeding is allowed.
 */
data class UpdateEmailScreenState(
    // data
    val userIdentifier: String,

    // fields
    val newEmail: InputState.Text,

    // ui
    val uiState: UiState,

    // actions
    val canProceed: Boolean,
)
