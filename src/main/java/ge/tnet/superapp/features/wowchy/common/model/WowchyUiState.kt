/*
 * Four UI states; only Error carries data, the throwable behind it.
 */
package ge.tnet.superapp.features.wowchy.common.model

sealed class WowchyUiState() {

    data object Loading : WowchyUiState()

    data class Error(val throwable: Throwable) : WowchyUiState()

    data object OK : WowchyUiState()

    data object Skeleton : WowchyUiState()

}
