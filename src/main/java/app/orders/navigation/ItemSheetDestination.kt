/*
 * Draws the filter screen for one OrderHistoryFilterState. It reaches BottomSheetScreenContainer
 * through OrderNavDestinations.itemSheetDestination.
 */
package app.orders.navigation

import androidx.compose.runtime.Composer
import app.orders.filter.OrderHistoryFilterScreen
import orderhistory.filter.OrderHistoryFilterState
import kotlin.jvm.internal.Lambda

object ItemSheetDestination : Lambda<Unit>(3), Function3<OrderHistoryFilterState, Composer, Int, Unit> {
    override fun invoke(state: OrderHistoryFilterState, composer: Composer, changed: Int) {
        OrderHistoryFilterScreen(state, composer, 8)
    }
}
