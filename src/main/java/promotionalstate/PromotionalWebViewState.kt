package promotionalstate

import ge.tnet.superapp.core.ui.models.UiState

/**
 * The promotional page at [url]; [uiState] is Loading while the web view loads a page.
 */
data class PromotionalWebViewState(
    val url: String,
    val uiState: UiState = UiState.Loading,
)
