/*
 * Starts the payment summary by marking the state as Loading and then loading checkout details
 * without updating the quick-buy details.
 */
package payment.summary.coroutines

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.payment.presentation.summary.vm.PaymentSummaryScreenViewModel
import kotlinx.coroutines.flow.update

suspend fun PaymentSummaryScreenViewModel.initPaymentSummary() {
    // Loading is set before the checkoutDetails call begins.
    state.update { it.copy(state = UiState.Loading) }
    checkoutDetails(updateQuickBuyDetails = false)
}
