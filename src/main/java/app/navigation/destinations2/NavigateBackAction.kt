package app.navigation.destinations2

import app.navigation.popBackStackEntry
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder

/**
 * Back action for the given back stack entry.
 */
class NavigateBackAction(
    private val navController: NavGraphBuilder,
    private val backStackEntry: NavBackStackEntry
): () -> Unit {

    /**
     * Passes the entry captured at construction, not the controller's current entry.
     */
    override fun invoke() {
        navController.popBackStackEntry(backStackEntry)
    }
}
