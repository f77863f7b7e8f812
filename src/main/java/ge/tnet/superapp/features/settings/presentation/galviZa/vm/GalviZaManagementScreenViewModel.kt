/*
 * Backs the card management screen: it loads the card list with the main card preselected and
 * reloads on several triggers. Those triggers are a retry, a payment status change, a
 * pull-to-refresh and a return to this route (unless coming back from the favorite dialog). Every
 * fetch goes through getData, which updates the single uiState flow. Delete and favorite requests
 * are launched as coroutines, and the screen is popped without waiting for them. Confirm sends
 * only the selected id, with an empty mask and icon.
 */
package ge.tnet.superapp.features.settings.presentation.galviZa.vm

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.PopBackStackAction
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import galviza.vm.coroutines.runDeleteBankingCard
import galviza.vm.coroutines.runFavoriteBankingCard
import dispatchers.AddressDispatchers as CoroutineDispatchers
import app.banking.events.BankingCardEvent
import ge.tnet.superapp.core.navigation.models.galviZa.GalviZaLaunchPointType
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.UiState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.navigation.actions2.BankingCardSelectedAction
import app.navigation.actions2.DestinationChangedAction
import payment.status.PaymentStatusAction
import galviza.repository.GalviZaRepository
import app.galviza.GalviZaManagementScreenState as GalviZaState

class GalviZaManagementScreenViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    internal val dispatchers: CoroutineDispatchers,
    internal val galviZaRepository: GalviZaRepository
) : SuperViewModel(actionDispatcher) {

    /**
     * Only the launch point is read from navigation and is required; every other field keeps
     * GalviZaState's defaults.
     */
    val uiState = MutableStateFlow(
        GalviZaState(
            launchPoint = savedStateHandle.get<GalviZaLaunchPointType>("launchPoint")
                ?: throw NullPointerException("parcel value not found"),
        )
    )


    init {
        reload()
    }

    /**
     * getData waits delayValue milliseconds and then fetches on the io dispatcher. On success the
     * selection is always reset to the main card, replacing any earlier choice. For example, if
     * "A" was selected and "B" is main, it becomes "B"; with no main card it becomes an empty
     * string. On failure only the status changes to Error.
     */
    fun getData(delayValue: Long) {
        viewModelScope.launch(dispatchers.io) {
            delay(delayValue)
            galviZaRepository.getGalviZa().onSuccess {
                uiState.update { currentState ->
                    currentState.copy(
                        uiState = UiState.OK,
                        selectedBankingCardId = it.firstOrNull() { it.isMain }?.id ?: "",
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


    /**
     * Setting Loading before the zero-delay fetch gives the UI a loading state; route-driven
     * refetches skip this step.
     */
    fun reload() {
        uiState.update { currentState ->
            currentState.copy(
                uiState = UiState.Loading,
            )
        }
        getData(0)
    }


    override fun onAction(action: Action): Action? {

        when (action) {

            is DestinationChangedAction -> {
                when (action.route) {
                    "GalviZaManagementScreen?launchPoint={launchPoint}" -> {
                        // Returning from the favorite dialog does not reload the list
                        if (uiState.value.previousRoute != "FavoriteBankingCardDialogScreen?isMain={isMain}") {
                            getData(0)
                        }
                    }
                }
            }

            is BankingCardEvent.SavePreviousRouteEvent -> {
                uiState.update { currentState ->
                    currentState.copy(
                        previousRoute = action.previousRoute,
                    )
                }
            }

            is BankingCardEvent.RetryEvent -> {
                reload()
            }

            is PaymentStatusAction.TransactionStatusChanged -> {
                // The same two steps as reload, setting Loading and then fetching with no delay.
                uiState.update { currentState ->
                    currentState.copy(
                        uiState = UiState.Loading,
                    )
                }
                getData(0)
            }

            is BankingCardEvent.DeleteCardEvent -> {
                // The delete is launched on viewModelScope's default dispatcher.
                // PopBackStackAction is dispatched straight after, not after the delete completes.
                viewModelScope.launch {
                    runDeleteBankingCard(cardId = action.bankingCardId)
                }
                actionDispatcher.dispatch(PopBackStackAction)

            }

            is BankingCardEvent.MakeFavoriteEvent -> {
                // As with delete, the favorite change runs concurrently with the pop dispatched
                // below.
                viewModelScope.launch {
                    runFavoriteBankingCard(
                            cardId = action.bankingCardId,
                            isMain = action.isMain
                    )
                }

                actionDispatcher.dispatch(PopBackStackAction)
            }

            is BankingCardEvent.SelectCardEvent -> {
                uiState.update { currentState ->
                    currentState.copy(
                        selectedBankingCardId = action.bankingCardId
                    )
                }
            }

            is BankingCardEvent.ConfirmSelectionEvent -> {
                // The id sent may be an empty string when the loaded list had no main card and
                // nothing was picked.
                actionDispatcher.dispatch(
                    BankingCardSelectedAction.BankingCardSelected(
                        bankingCardId = uiState.value.selectedBankingCardId,
                        mask = "",
                        icon = "",
                        launchPoint = uiState.value.launchPoint
                    )
                )
                actionDispatcher.dispatch(PopBackStackAction)
            }

            is BankingCardEvent.PullRefreshEvent -> {
                uiState.update { currentState ->
                    currentState.copy(
                        uiState = UiState.Refreshing,
                    )
                }
                // The Refreshing status is shown for at least the 1000 ms wait before the fetch
                // begins.
                getData(1000)
            }

            else -> return action
        }
        // Reaching here means the action was handled, so it is not passed on.
        return null
    }
}
