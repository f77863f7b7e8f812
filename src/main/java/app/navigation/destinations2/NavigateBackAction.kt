package app.navigation.destinations2

import app.navigation.popBackStackEntry
import androidx.lifecycle.Lifecycle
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
     * Passes the entry captured at construction, not the controller's current entry. A dialog's
     * button dismisses after dispatching its action: when that action already opened a sheet over
     * the dialog (the entry is no longer the resumed top), popping the entry would close that sheet
     * too, so the entry is popped only while it is on top.
     */
    override fun invoke() {
        if (backStackEntry.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            navController.popBackStackEntry(backStackEntry)
        }
    }
}
