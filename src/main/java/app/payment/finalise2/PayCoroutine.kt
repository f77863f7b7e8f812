/*
 * Submits the payment with the request id, step, amount and selected card from the view-model
 * state. On success it builds the payment status route from the returned payment id and dispatches
 * navigation to it. On failure it skips navigation and stores the error in state.
 */
package app.payment.finalise2

import app.navigation.args.PaymentStatusScreenRoute
import app.ui.action2.NavigateAction
import ge.tnet.superapp.core.data.model.CardProcessingType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.payments.presentation.finalisePayment.vm.FinalisePaymentScreenViewModel
import kotlinx.coroutines.flow.update

internal suspend fun FinalisePaymentScreenViewModel.payCoroutine() {
    // If no card is selected, an empty string is sent as the card id.
    repository.pay(state.value.requestId, state.value.step, state.value.amount, state.value.bankingCardId ?: "").also {
        it.onSuccess { it ->
            state.update { it1 -> it1.copy(
                state = UiState.OK,
            ) }
            val paymentId = it.paymentId
            val templateable = it.isTemplateable ?: false
            val route = PaymentStatusScreenRoute.buildRoute(
                paymentId = paymentId,
                cardProcessingType = CardProcessingType.PAYMENTS,
                requestId = state.value.requestId,
                noSecondaryButton = !templateable
            )
            actionDispatcher.dispatch(NavigateAction(destination = route))
        }
        it.onFailure {
            state.update { it1 -> it1.copy(state = UiState.Error(it)) }
        }
    }
}
