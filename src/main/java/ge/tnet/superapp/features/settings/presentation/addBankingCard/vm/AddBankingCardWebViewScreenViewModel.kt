/*
 * Drives the web page where a user adds a banking card. On creation it dispatches a request event,
 * and the RequestUrl branch asks the repository to register a card, then stores the returned
 * redirect URL and payment id in state. PageReady marks the screen OK after a one-second pause.
 * BankingCardAdded clears the URL, pops this screen and navigates to the payment status screen,
 * passing the stored payment id and a processing type chosen from the launch point. onAction
 * returns null for events it handles and hands any other action back unchanged.
 */
package ge.tnet.superapp.features.settings.presentation.addBankingCard.vm

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import app.ui.action2.PopBackStackAction
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import galviza.repository.GalviZaRepository
import app.galviza.events.BankingCardEvent
import galviza.addwebview.AddBankingCardWebViewScreenState
import dispatchers.AddressDispatchers
import ge.tnet.superapp.core.data.model.CardProcessingType
import ge.tnet.superapp.core.navigation.models.galviZa.GalviZaLaunchPointType
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.UiState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.navigation.args.PaymentStatusScreenRoute

class AddBankingCardWebViewScreenViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    private val coroutineDispatcher: AddressDispatchers,
    private val galviZaRepository: GalviZaRepository
) : SuperViewModel(actionDispatcher) {
    /**
     * The launch point must be in saved state under "launchPoint", or construction fails with a
     * NullPointerException; it is used later to pick the card processing type.
     */
    private val _state =
        MutableStateFlow(
            AddBankingCardWebViewScreenState(
                savedStateHandle.get<GalviZaLaunchPointType>("launchPoint")
                    ?: throw NullPointerException("parcel value not found")
            )
        )
    val state = _state

    init {
        // Starts the URL request as soon as the view model exists; the RequestUrl branch of
        // onAction handles this event when it arrives there.
        actionDispatcher.dispatch(BankingCardEvent.RequestUrl)
    }

    override fun onAction(action: Action): Action? {
        when (action) {
            is BankingCardEvent.RequestUrl -> {
                // The repository call runs on the io dispatcher; success stores both the redirect
                // URL and the payment id, which BankingCardAdded later needs to build the status
                // route.
                viewModelScope.launch(coroutineDispatcher.io) {
                    galviZaRepository.saveBankingCard()
                        .onSuccess { response ->
                            _state.update {
                                it.copy(url = response.redirectUrl, paymentId = response.paymentId)
                            }
                        }
                        .onFailure { error ->
                            _state.update { it.copy(uiState = UiState.Error(error)) }
                        }
                }
            }

            is BankingCardEvent.PageReady -> {
                viewModelScope.launch {
                    // Waits one second after the page reports ready before switching uiState to
                    // OK.
                    delay(1000)
                    _state.update {
                        it.copy(
                            uiState = UiState.OK
                        )
                    }
                }
            }

            is BankingCardEvent.BankingCardAdded -> {
                // Clearing url drops the page address from state once the card is saved.
                _state.update { it.copy(url = null) }
                // The web view screen is popped before navigating, so the status screen takes its
                // place instead of stacking on top of it.
                actionDispatcher.dispatch(
                    action = PopBackStackAction
                )
                val paymentId = _state.value.paymentId
                // The status screen needs to know which flow the card was added from
                val cardProcessingType = when (_state.value.launchPoint) {
                    // For example, a PAYMENTS launch point yields ADD_CARD_FOR_PAYMENTS, and any
                    // launch point not listed here falls back to REGISTRATION.
                    GalviZaLaunchPointType.CHECKOUT -> CardProcessingType.ADD_CARD_FOR_CHECKOUT
                    GalviZaLaunchPointType.PAYMENTS -> CardProcessingType.ADD_CARD_FOR_PAYMENTS
                    GalviZaLaunchPointType.TEMPLATE -> CardProcessingType.ADD_CARD_FOR_TEMPLATE
                    GalviZaLaunchPointType.GROUP -> CardProcessingType.ADD_CARD_FOR_GROUP
                    GalviZaLaunchPointType.GROUPS_AND_TEMPLATES -> CardProcessingType.ADD_CARD_FOR_GROUPS_AND_TEMPLATES
                    GalviZaLaunchPointType.CAR_TEMPLATE -> CardProcessingType.ADD_CARD_FROM_CAR_TEMPLATE
                    else -> CardProcessingType.REGISTRATION
                }
                val route = PaymentStatusScreenRoute.buildRoute(paymentId, cardProcessingType)
                actionDispatcher.dispatch(
                    action = NavigateAction(
                        destination = route
                    )
                )
            }

            else -> return action
        }
        // Returning null tells the caller that this action was consumed.
        return null
    }
}
