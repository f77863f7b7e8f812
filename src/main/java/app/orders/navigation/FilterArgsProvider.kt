/*
 * Supplies the filters parcelled into the back-stack entry under "filters". The lookup runs again
 * on each call, and a missing bundle or key throws NullPointerException instead of yielding a
 * default.
 */
package app.orders.navigation

import androidx.navigation.NavBackStackEntry
import ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.filter.model.OrderHistoryFilters
import kotlin.jvm.internal.Lambda

class FilterArgsProvider(
    val backStackEntry: NavBackStackEntry,
) : Lambda<OrderHistoryFilters>(0), Function0<OrderHistoryFilters> {
    override fun invoke(): OrderHistoryFilters {
        return backStackEntry.arguments?.getParcelable<OrderHistoryFilters>("filters")
            ?: throw NullPointerException("parcel value not found")
    }
}
