/*
 * Dismiss callback for the discount sheet: invoking it passes the entry it captured to
 * popBackStackEntry on the captured graph builder.
 */
package petrol.navigation

import app.navigation.popBackStackEntry
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder

internal class DiscountSheetDismissAction(
    private val navGraphBuilder: NavGraphBuilder,
    private val backStackEntry: NavBackStackEntry,
) : () -> Unit {
    override fun invoke() {
        navGraphBuilder.popBackStackEntry(backStackEntry)
    }
}
