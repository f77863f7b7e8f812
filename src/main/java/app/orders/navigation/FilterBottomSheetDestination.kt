/*
 * Renders the filter bottom sheet by handing BottomSheetScreenContainer the entry and the pieces
 * it combines: a provider of the route's filters, a mapper to the first sheet state, a view-model
 * factory, a selector of that model's state flow, and the item sheet content.
 */
package app.orders.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.navigation.compose.BottomSheetScreenContainer
import kotlin.jvm.internal.Lambda

object FilterBottomSheetDestination : Lambda<Unit>(4), Function4<ColumnScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: ColumnScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        BottomSheetScreenContainer(
            entry,
            FilterArgsProvider(backStackEntry = entry),
            FilterRouteMapper,
            FilterViewModelFactory,
            FilterStateSelector,
            OrderNavDestinations.itemSheetDestination,
            composer,
            221576,
        )
    }
}
