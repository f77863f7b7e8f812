package payment.summary.coroutines

import ge.tnet.superapp.features.payment.presentation.summary.vm.PaymentSummaryScreenViewModel

/**
 * Delegates to checkoutAdditionalData() without setting a Loading state first.
 */
suspend fun PaymentSummaryScreenViewModel.requestAdditionalData() {
    checkoutAdditionalData()
}
