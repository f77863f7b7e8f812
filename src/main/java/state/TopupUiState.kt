package state

import ge.tnet.superapp.core.ui.models.UiState

/**
 * The top-up view model's state (written from TopupScreenViewModel, its only user): the amount and phone number
 * typed so far, a message or error to show, the screen state, and whether both inputs allow the top-up.
 */
data class TopupUiState(
    val amount: String = "",
    val phone: String? = null,
    val message: String? = null,
    val error: String? = null,
    val uiState: UiState = UiState.OK,
    val isSubmittable: Boolean = false,
)
