package app.orders.navigation

import app.orders.filter.OrderHistoryFilterArgs
import app.orders.filter.toFilterModel
import kotlin.jvm.internal.Lambda

object FilterRouteMapper : Lambda<Any?>(1), Function1<OrderHistoryFilterArgs, Any?> {
    /**
     * The result is typed Any?, so the receiver must cast it.
     */
    override fun invoke(args: OrderHistoryFilterArgs): Any? {
        return args.filters.toFilterModel()
    }
}
