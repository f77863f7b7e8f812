/*
 * UI states as singletons; only Error carries data, the throwable behind it.
 */
package ge.tnet.superapp.core.ui.models

sealed class UiState {
    object OK : UiState()
    object Loading : UiState()
    object LoadingMore : UiState()
    object Refreshing : UiState()
    data class Error(val throwable: Throwable) : UiState()
}
