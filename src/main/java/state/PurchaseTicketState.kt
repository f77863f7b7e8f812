package state

import ge.tnet.superapp.core.ui.models.UiState

/**
 * The ticket web view's screen: its title, the ticket page to load, the queue token to send with it
 * (once the user came through the queue) and the loading state, Loading until the page is ready.
 */
data class PurchaseTicketState(
    val title: String,
    val webViewUrl: String?,
    val queueToken: String? = null,
    val uiState: UiState = UiState.Loading,
)
