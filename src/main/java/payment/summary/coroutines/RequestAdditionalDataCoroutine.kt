package payment.summary.coroutines

import ge.tnet.superapp.features.payment.presentation.summary.vm.PaymentSummaryScreenViewModel

/**
 * Delegates to updateDeliveryOptions() (the checkout-additional-data call) without setting a Loading state first.
 */
suspend fun PaymentSummaryScreenViewModel.requestAdditionalData() {
    PaymentSummaryScreenViewModel.updateDeliveryOptions(this)
}
