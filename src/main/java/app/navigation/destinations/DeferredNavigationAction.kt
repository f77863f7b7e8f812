package app.navigation.destinations

import app.navigation.popBackStackEntry
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * Runs [CommonUtils.popBackStackEntry] for the captured controller and back stack entry.
 */
class DeferredNavigationAction(
    private val navigator: NavController,
    private val backStackEntry: NavBackStackEntry,
) : () -> Unit {
    /**
     * Holds the controller and entry so the pop runs later, at the moment this is invoked.
     */
    override fun invoke() {
        navigator.popBackStackEntry(backStackEntry)
    }
}
