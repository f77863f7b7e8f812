/*
 * Acts as the selector passed to BottomSheetScreenContainer and exposes the filter view model's
 * stateFlow. It holds no state of its own, and collecting the flow is left to the caller.
 */
package app.orders.navigation

import ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.filter.vm.OrderHistoryFilterScreenViewModel
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.flow.Flow
import orderhistory.filter.OrderHistoryFilterState

internal object FilterStateSelector : Lambda<Flow<OrderHistoryFilterState>>(1),
    Function1<OrderHistoryFilterScreenViewModel, Flow<OrderHistoryFilterState>> {
    override fun invoke(model: OrderHistoryFilterScreenViewModel): Flow<OrderHistoryFilterState> {
        // Returns the flow itself, not a snapshot.
        return model.stateFlow
    }
}
