/*
 * Converts the route's OrderHistoryFilters into the OrderHistoryFilterState the filter sheet
 * starts from.
 */
package app.orders.navigation

import app.orderhistory.filter.toFilterModel
import ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.filter.model.OrderHistoryFilters
import kotlin.jvm.internal.Lambda
import orderhistory.filter.OrderHistoryFilterState

/** The sheet's first state, from the route's filters. */
object FilterRouteMapper : Lambda<OrderHistoryFilterState>(1), Function1<OrderHistoryFilters, OrderHistoryFilterState> {
    override fun invoke(args: OrderHistoryFilters): OrderHistoryFilterState {
        // All conversion is delegated to toFilterModel, and its result is used unchanged.
        return args.toFilterModel()
    }
}
