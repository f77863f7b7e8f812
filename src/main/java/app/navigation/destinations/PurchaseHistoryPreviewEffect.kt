/*
 * Suspending effect for the purchase and payment history screen: it logs a debug line, calls
 * getInterceptor on the model's actionDispatcher with the model itself, then reloads.
 */
package app.navigation.destinations

import ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.vm.PurchaseAndPaymentHistoryScreenViewModel
import timber.log.Timber

@JvmInline
internal value class PurchaseHistoryPreviewEffect(
    private val model: PurchaseAndPaymentHistoryScreenViewModel,
) {
    suspend operator fun invoke() {
        // Timber applies this tag to the next log call on the same thread, so it must come
        // directly before the debug line.
        Timber.tag("MActionDispatcherRegistry")
        Timber.d("addInterceptor()")

        model.actionDispatcher.getInterceptor(
            viewModelName = "PurchaseAndPaymentHistoryScreenViewModel",
            interceptor = model,
        )

        // Runs only after the getInterceptor call returns.
        model.clearAndReload()
    }
}
