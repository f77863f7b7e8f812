package app.navigation.destinations2

import androidx.navigation.NavBackStackEntry
import zf.CommonUtils.popBackStackEntry
import h7.f0_2

/**
 * Back action for the given back stack entry.
 */
class NavigateBackAction(
    private val navController: f0_2,
    private val backStackEntry: NavBackStackEntry
): () -> Unit {

    /**
     * Passes the entry captured at construction, not the controller's current entry.
     */
    override fun invoke() {
        popBackStackEntry(navController, backStackEntry)
    }
}
