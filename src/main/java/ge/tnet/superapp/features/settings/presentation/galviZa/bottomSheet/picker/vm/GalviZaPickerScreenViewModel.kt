/*
 * Backs a card picker sheet: it builds its state from navigation arguments, fetches the card list
 * from the repository on the io dispatcher, tracks which card id is chosen and, on confirm, sends
 * the chosen card out and closes the sheet. All state lives in the single uiState flow. Fetch
 * results are merged into it with update, so a selection passed in at launch or made since
 * survives every reload. Events arrive through onAction, and the fetch runs both on the initial
 * RetryEvent and on each arrival at the picker route.
 */
package ge.tnet.superapp.features.settings.presentation.galviZa.bottomSheet.picker.vm

import app.navigation.decodeUrlArgument
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.PopBackStackAction
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dispatchers.AddressDispatchers as CoroutineDispatchers
import app.banking.events.BankingCardEvent
import ge.tnet.superapp.core.navigation.models.galviZa.GalviZaLaunchPointType
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.navigation.actions2.BankingCardSelectedAction
import app.navigation.actions2.DestinationChangedAction
import galviza.repository.GalviZaRepository
import app.galviza.GalviZaManagementScreenState as GalviZaState

class GalviZaPickerScreenViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    private val dispatchers: CoroutineDispatchers,
    internal val galviZaRepository: GalviZaRepository
) : SuperViewModel(actionDispatcher) {

    /**
     * The launch point is required, and a missing one throws at construction. The card id and
     * button title are URL-decoded from the arguments and fall back to an empty string when
     * absent.
     */
    val uiState = MutableStateFlow(
        GalviZaState(
            launchPoint = savedStateHandle.get<GalviZaLaunchPointType>("launchPoint")
                ?: throw NullPointerException("parcel value not found"),
            selectedBankingCardId = savedStateHandle.get<String>("selectedBankingCardId")?.let { it.decodeUrlArgument() } ?: "",
            primaryActionTitle = savedStateHandle.get<String>("primaryActionTitle")?.let { it.decodeUrlArgument() } ?: ""
        )
    )

    /**
     * When this event reaches onAction, the RetryEvent branch sets Loading before the first fetch
     * starts.
     */
    init {
        // Triggers the initial load of the cards
        actionDispatcher.dispatch(BankingCardEvent.RetryEvent)
    }

    override fun onCleared() {
    }


    /**
     * Handled actions return null, and unknown action types are passed back unchanged. Any
     * DestinationChangedAction counts as handled, even when its route matches no branch.
     */
    override fun onAction(action: Action): Action? {
        when (action) {
            is DestinationChangedAction -> {
                when (action.route) {
                    "GalviZaPickerScreen?launchPoint={launchPoint},selectedBankingCardId={selectedBankingCardId},primaryActionTitle={primaryActionTitle}" -> {
                        // Arriving at this exact route pattern refetches without first setting
                        // Loading, so the current list stays visible until the result lands.
                        viewModelScope.launch(dispatchers.io) {
                            galviZaRepository.getGalviZa().onSuccess {
                                // Loading keeps the selected card id, as passed in at launch or
                                // picked since; with none, the card marked isMain is taken.
                                uiState.update { currentState ->
                                    currentState.copy(
                                        uiState = UiState.OK,
                                        selectedBankingCardId = currentState.selectedBankingCardId.ifEmpty {
                                            // For example, with an empty selection and cards A
                                            // (isMain false) and B (isMain true), the selection
                                            // becomes B's id. If no card is main, it stays an
                                            // empty string.
                                            it.firstOrNull { it.isMain }?.id ?: ""
                                        },
                                        galviZa = it
                                    )
                                }
                            }.onFailure {
                                // A failure changes only the status to Error carrying the
                                // throwable; the previously loaded list and selection are kept.
                                uiState.update { currentState ->
                                    currentState.copy(
                                        uiState = UiState.Error(
                                            it
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }

            is BankingCardEvent.RetryEvent -> {
                // Loading is set synchronously, before the coroutine starts, so the UI switches to
                // the loading state at once.
                uiState.update { currentState ->
                    currentState.copy(
                        uiState = UiState.Loading,
                    )
                }
                viewModelScope.launch(dispatchers.io) {
                    galviZaRepository.getGalviZa().onSuccess {
                        uiState.update { currentState ->
                            currentState.copy(
                                uiState = UiState.OK,
                                selectedBankingCardId = currentState.selectedBankingCardId.ifEmpty {
                                    it.firstOrNull { it.isMain }?.id ?: ""
                                },
                                galviZa = it
                            )
                        }
                    }.onFailure {
                        uiState.update { currentState ->
                            currentState.copy(
                                uiState = UiState.Error(
                                    it
                                )
                            )
                        }
                    }
                }


            }

            is BankingCardEvent.SelectCardEvent -> {
                // The id is stored without checking it against the loaded list; that check happens
                // only at confirm.
                uiState.update { currentState ->
                    currentState.copy(
                        selectedBankingCardId = action.bankingCardId
                    )
                }
            }

            is BankingCardEvent.ConfirmSelectionEvent -> {
                // Confirm looks up the selected id in the loaded list. If it is empty or not
                // found, for example before any successful load, no BankingCardSelected is sent.
                uiState.value.galviZa.find { it.id == uiState.value.selectedBankingCardId }
                    ?.let {
                        actionDispatcher.dispatch(
                            BankingCardSelectedAction.BankingCardSelected(
                                bankingCardId = uiState.value.selectedBankingCardId,
                                mask = it.cardMask,
                                icon = it.icon,
                                launchPoint = uiState.value.launchPoint
                            )
                        )
                    }

                // The sheet is popped in every case, whether or not a card was sent.
                actionDispatcher.dispatch(PopBackStackAction)
            }


            else -> return action
        }
        return null
    }
}
