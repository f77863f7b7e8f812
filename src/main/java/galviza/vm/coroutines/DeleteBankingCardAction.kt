/*
 * Deletes a banking card through the repository off the main thread, showing Loading first and
 * then OK or Error; the card leaves the state's list only when the call succeeds with a true
 * result flag.
 */
package galviza.vm.coroutines

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.settings.presentation.galviZa.vm.GalviZaManagementScreenViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun GalviZaManagementScreenViewModel.runDeleteBankingCard(cardId: String) {

    uiState.update { it.copy(uiState = UiState.Loading) }

    val result = withContext(dispatchers.io) {
        galviZaRepository.deleteBankingCard(cardId)
    }

    if (result.isSuccess && result.getOrThrow().result) {
        uiState.update { state ->
            val galviZa = state.galviZa.toMutableList().apply {
                // Removes only the first entry with this id; if none matches, the list is left as
                // it was.
                firstOrNull { it.id == cardId }?.let { remove(it) }
            }
            state.copy(
                uiState = UiState.OK,
                galviZa = galviZa
            )
        }
    } else if (result.isSuccess) {
        uiState.update { it.copy(uiState = UiState.OK) }
    }

    result.onFailure { throwable ->
        uiState.update { it.copy(uiState = UiState.Error(throwable)) }
    }

}
