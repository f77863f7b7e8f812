package payment.summary.coroutines

import ge.tnet.superapp.features.payment.presentation.summary.vm.PaymentSummaryScreenViewModel

/**
 * Runs choosePaymentOptions() (the update/checkout-details call); the payment itself is sent through confirmPayment via pay().
 */
suspend fun PaymentSummaryScreenViewModel.requestPayment() {
    PaymentSummaryScreenViewModel.choosePaymentOptions(this)
}
