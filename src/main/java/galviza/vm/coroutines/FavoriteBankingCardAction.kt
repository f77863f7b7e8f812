/*
 * Toggles a banking card's favourite status through the repository, with the same Loading, OK and
 * Error handling as the delete action. On success with a true result flag it rewrites the card
 * list and primaryActionTitle, then dispatches navigation to a dialog route.
 */
package galviza.vm.coroutines

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.settings.presentation.galviZa.vm.GalviZaManagementScreenViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import app.ui.action2.NavigateAction

internal suspend fun GalviZaManagementScreenViewModel.runFavoriteBankingCard(
    cardId: String,
    isMain: Boolean
) {

    uiState.update { it.copy(uiState = UiState.Loading) }

    val result = withContext(dispatchers.io) {
        galviZaRepository.makeBankingCardFavorite(cardId)
    }

    if (result.isSuccess && result.getOrThrow().result) {
        uiState.update { state ->
            state.copy(
                uiState = UiState.OK,
                primaryActionTitle = if (isMain) "" else cardId,
                galviZa = state.galviZa.map {
                    // isMain is the state before the call, so the card flips: isMain=false makes
                    // it main and sets primaryActionTitle to its id, while every other card is
                    // cleared to non-main.
                    if (it.id == cardId) it.copy(isMain = !isMain)
                    else it.copy(isMain = false)
                }
            )
        }
        // The dialog receives the previous main state through the route argument
        actionDispatcher.dispatch(
            NavigateAction(
                "FavoriteBankingCardDialogScreen?isMain=$isMain"
            )
        )
    } else if (result.isSuccess) {
        uiState.update { it.copy(uiState = UiState.OK) }
    }

    result.onFailure { throwable ->
        uiState.update { it.copy(uiState = UiState.Error(throwable)) }
    }

}
