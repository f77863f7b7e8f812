package app.orders.navigation

import androidx.navigation.NavBackStackEntry
import app.orders.filter.OrderHistoryFilterArgs
import ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.filter.model.OrderHistoryFilters
import kotlin.jvm.internal.Lambda

class FilterArgsProvider(
    val backStackEntry: NavBackStackEntry,
) : Lambda<OrderHistoryFilterArgs>(0), Function0<OrderHistoryFilterArgs> {
    /**
     * The arguments are read only when this is invoked. It throws NullPointerException if the
     * bundle or its "filters" value is missing.
     */
    override fun invoke(): OrderHistoryFilterArgs {
        return backStackEntry.arguments?.getParcelable<OrderHistoryFilters>("filters")?.let {
            OrderHistoryFilterArgs(it)
        } ?: throw NullPointerException("parcel value not found")
    }
}
