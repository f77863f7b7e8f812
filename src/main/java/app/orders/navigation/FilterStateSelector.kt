package app.orders.navigation

import ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.filter.vm.OrderHistoryFilterScreenViewModel
import kotlin.jvm.internal.Lambda

object FilterStateSelector : Lambda<Any?>(1), Function1<OrderHistoryFilterScreenViewModel, Any?> {
    override fun invoke(model: OrderHistoryFilterScreenViewModel): Any? {
        // Returns the flow itself, not a snapshot. The Any? type means callers must cast.
        return model.stateFlow
    }
}
