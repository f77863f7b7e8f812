/*
 * Builds the state for a payment-finalisation screen from navigation arguments, then updates it as
 * a banking card is picked, the commission is calculated and payment starts. The string arguments
 * read from SavedStateHandle seed one MutableStateFlow. The constructor marks that state OK and
 * launches the favourite-card lookup on the IO dispatcher. In onAction, a card selected from the
 * PAYMENTS launch point is stored and triggers calculateCommission, which goes Loading, then OK
 * with the commission or Error. Pay goes Loading and launches payCoroutine, and
 * ShowBankingCardPicker navigates to the picker. Any other action is returned unhandled.
 */
package ge.tnet.superapp.features.payments.presentation.finalisePayment.vm

import app.navigation.decodeUrlArgument
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import app.ui.action2.PopBackStackAction
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.navigation.actions2.BankingCardSelectedAction
import galviza.repository.GalviZaRepository
import app.navigation.args.GalviZaPickerDefaults
import app.navigation.args.GalviZaPickerRoutes
import dispatchers.AddressDispatchers
import app.payment.finalise.FinalisePaymentScreenState
import app.payment.finalise2.getFavouriteBankingCardCoroutine
import app.payment.finalise2.payCoroutine
import ge.tnet.superapp.core.navigation.models.galviZa.GalviZaLaunchPointType
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import pay.PayRoute
import payactions.PayScreenAction
import app.payment.repository.PaymentsRepository

internal class FinalisePaymentScreenViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    val dispatchers: AddressDispatchers,
    val repository: PaymentsRepository,
    val galviZaRepository: GalviZaRepository
) :
    SuperViewModel(actionDispatcher) {
    /**
     * The single screen state. It is changed only through update and read by the IO coroutines
     * through state.value.
     */
    val state: MutableStateFlow<FinalisePaymentScreenState>

    init {
        // Every argument is optional. A missing key skips URL decoding and yields "" through
        // orEmpty, so an absent "title" gives an empty title rather than null.
        val title = savedStateHandle.get<String>("title")?.let {
            it.decodeUrlArgument()
        }.orEmpty()

        val serviceId = savedStateHandle.get<String>("serviceId")?.let {
            it.decodeUrlArgument()
        }.orEmpty()

        val requestId = savedStateHandle.get<String>("requestId")?.let {
            it.decodeUrlArgument()
        }.orEmpty()

        val step = savedStateHandle.get<String>("step")?.let {
            it.decodeUrlArgument()
        }.orEmpty()

        val amount = savedStateHandle.get<String>("amount")?.let {
            it.decodeUrlArgument()
        }.orEmpty()

        // The amount is parsed leniently: "12.5" becomes 12.5, while "" or any non-numeric text
        // becomes 0.0.
        state = MutableStateFlow(
            FinalisePaymentScreenState(
                title = title,
                serviceId = serviceId,
                requestId = requestId,
                step = step,
                amount = amount.toDoubleOrNull() ?: 0.0
            )
        )

        // The state is set to OK synchronously, before the favourite-card coroutine below is even
        // launched, so that lookup does not gate it.
        state.update {
            it.copy(state = UiState.OK)
        }

        // This runs in viewModelScope, so the work is cancelled when the ViewModel is cleared.
        viewModelScope.launch(dispatchers.ioDispatcher) {
            getFavouriteBankingCardCoroutine()
        }
    }

    /**
     * Loading is set first. The repository result then replaces it with either OK plus the
     * commission data or Error.
     */
    fun calculateCommission() {
        state.update {
            it.copy(state = UiState.Loading)
        }

        viewModelScope.launch(dispatchers.ioDispatcher) {
            // The snapshot is taken when the coroutine starts. This local `state` shadows the
            // property, which is why the updates below qualify it with
            // this@FinalisePaymentScreenViewModel.
            val state = state.value

            val result = repository.calculateCommission(
                amount = state.amount,
                requestId = state.requestId,
                serviceId = state.serviceId
            )

            // On success the state returns to OK, is marked valid to proceed and stores the
            // commission and fullAmount from the result.
            result.onSuccess {
                this@FinalisePaymentScreenViewModel.state.update { state ->
                    state.copy(
                        state = UiState.OK,
                        isValidToProceed = true,
                        commission = it.commission,
                        fullAmount = it.fullAmount
                    )
                }
            }

            // On failure only the UiState changes, to Error carrying the throwable. All other
            // fields keep their previous values.
            result.onFailure {
                this@FinalisePaymentScreenViewModel.state.update { state ->
                    state.copy(
                        state = UiState.Error(it)
                    )
                }
            }
        }
    }

    /**
     * Returning null marks the action as consumed here. Returning the action itself passes it on
     * unchanged.
     */
    override fun onAction(action: Action): Action? =
        when (action) {
            is BankingCardSelectedAction.BankingCardSelected -> {
                // Card selections from other launch points are not consumed, so other screens can
                // react to them.
                if (action.launchPoint == GalviZaLaunchPointType.PAYMENTS) {
                    state.update {
                        it.copy(
                            bankingCardId = action.bankingCardId,
                            bankingCardLabel = action.mask,
                            bankingCardIcon = action.icon
                        )
                    }

                    // Timber.tag applies only to the next log call, which is why it directly
                    // precedes this warning.
                    Timber.tag("FinalisePaymentScreen")
                    Timber.w("BankingCardSelected ${state.value.bankingCardId}")

                    // Every accepted card selection recomputes the commission for the newly stored
                    // card.
                    calculateCommission()

                    null
                } else
                    action
            }

            is PayScreenAction.Pay -> {
                // Loading is set synchronously, before payCoroutine starts on the IO dispatcher.
                state.update {
                    it.copy(state = UiState.Loading)
                }

                viewModelScope.launch(dispatchers.ioDispatcher) {
                    payCoroutine()
                }

                null
            }

            is PayRoute.ShowBankingCardPicker -> {
                // When a card is being added, the current destination is popped first, then the
                // picker navigation is dispatched.
                if (action.isAddCard)
                    actionDispatcher.dispatch(PopBackStackAction)

                actionDispatcher.dispatch(
                    NavigateAction(
                        destination = with(GalviZaPickerRoutes) { GalviZaPickerDefaults.galviZaPickerRoute(
                            launchPoint = GalviZaLaunchPointType.PAYMENTS,
                            selectedBankingCardId = state.value.bankingCardId.orEmpty()
                        ) }
                    )
                )

                null
            }

            else -> action
        }
}
