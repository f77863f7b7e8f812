/*
 * Confirms a payment by passing the receiving view model to the companion's pay function.
 */
package payment.summary.coroutines

import ge.tnet.superapp.features.payment.presentation.summary.vm.PaymentSummaryScreenViewModel

suspend fun PaymentSummaryScreenViewModel.confirmPayment() {
    PaymentSummaryScreenViewModel.pay(this)
}
