package removeaccountstate

import ge.tnet.superapp.core.ui.models.UiState

/** The account-deletion page: loading until its address comes, then the page at [url]. */
data class RemoveAccountScreenState(
    val loading: UiState = UiState.Loading,
    val url: String? = null,
)
