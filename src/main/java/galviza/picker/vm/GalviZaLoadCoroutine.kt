/*
 * Waits retryDelayMs, then loads the card list from galviZaRepository into the view model's
 * uiState. On success it stores the list and sets OK, and on failure it stores the error. If
 * nothing is selected yet, the main card is preselected, or else the only card, or else the
 * selection stays empty.
 */
package galviza.picker.vm

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.settings.presentation.galviZa.bottomSheet.picker.vm.GalviZaPickerScreenViewModel
import kotlinx.coroutines.flow.update

suspend fun GalviZaPickerScreenViewModel.loadGalviZa2(retryDelayMs: Long) {
    kotlinx.coroutines.delay(retryDelayMs)

    galviZaRepository.getGalviZa().fold(
        onSuccess = { galviZa ->
            uiState.update { it.copy(uiState = UiState.OK, galviZa = galviZa) }

            // Preselect the main card, or the only card, when nothing is selected yet.
            if (uiState.value.selectedBankingCardId.isEmpty()) {
                val mainCard = galviZa.firstOrNull { it.isMain }
                val selectedBankingCardId = when {
                    mainCard != null -> mainCard.id
                    // With two cards and neither marked main, the ID stays empty and nothing is
                    // selected.
                    galviZa.size == 1 -> galviZa[0].id
                    else -> ""
                }

                uiState.update { it.copy(selectedBankingCardId = selectedBankingCardId) }
            }
        },
        onFailure = { exception ->
            uiState.update { it.copy(uiState = UiState.Error(exception)) }
        }
    )
}
