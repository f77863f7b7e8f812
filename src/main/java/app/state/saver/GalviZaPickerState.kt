package app.state.saver

import app.payment.option.PaymentOptionUiModel
import ge.tnet.superapp.core.ui.models.UiState

/**
 * The payment option picker's state: the loaded options, the selected one's id (empty for none),
 * whether a selection was fixed by the caller or the user, and whether the favourite (main) option
 * is preselected after loading.
 */
data class GalviZaPickerState(
    val uiState: UiState = UiState.Loading,
    val options: List<PaymentOptionUiModel> = emptyList(),
    val selectedId: String = "",
    val isFixedSelectionEnabled: Boolean = false,
    val isFavorite: Boolean = false,
)
