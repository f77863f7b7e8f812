package app.navigation.destinations

import ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.vm.PurchaseAndPaymentHistoryScreenViewModel
import logging.Logger2

@JvmInline
internal value class PurchaseHistoryPreviewEffect(
    private val model: PurchaseAndPaymentHistoryScreenViewModel,
) {
    suspend operator fun invoke() {
        Logger2.tag("MActionDispatcherRegistry")
        Logger2.d("addInterceptor()")

        // The view model is passed to the dispatcher under its class-name key before
        // clearAndReload starts.
        model.actionDispatcher.getInterceptor(
            viewModelName = "PurchaseAndPaymentHistoryScreenViewModel",
            interceptor = model,
        )

        model.clearAndReload()
    }
}
